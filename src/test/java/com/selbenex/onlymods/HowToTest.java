/*
 * Opens HowTo with MAX native ads on and checks three things: the slider holds the three guide
 * drawables in order, the native ad fills its container with the shimmer hidden, and Start opens
 * Menu.
 */
package com.selbenex.onlymods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HowToTest {
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void showsGuideSlidesAndNativeAdThenStartOpensMenu() throws Exception {
        AppTestSupport.awaitStartup();
        MyApp.adsEnabled = true;
        MyApp.adNetwork = "max";
        MyApp.maxNativeEnabled = true;
        HowTo howTo = AppTestSupport.start(HowTo.class);
        // Runs every pending main-looper task, so the slider and the ad are set up before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = (ViewPager2) howTo.imageSlider.getChildAt(0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> slides = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pager.getAdapter();
        List<Integer> images = new ArrayList<>();
        for (int i = 0; i < slides.getItemCount(); i++) {
            // ViewPager2 lays out only visible pages, so each position is bound into a fresh
            // holder, and the shadow drawable gives the resource id the image was made from.
            RecyclerView.ViewHolder page = slides.createViewHolder((ViewGroup) pager.getChildAt(0), 0);
            slides.bindViewHolder(page, i);
            images.add(shadowOf(((ImageView) page.itemView).getDrawable()).getCreatedFromResId());
        }
        assertEquals(Arrays.asList(R.drawable.guide1, R.drawable.guide5, R.drawable.guide6), images);
        assertEquals(1, ((ViewGroup) howTo.findViewById(R.id.native_Ad_Container)).getChildCount());
        assertEquals(View.GONE, howTo.findViewById(R.id.shimmerNative).getVisibility());
        howTo.findViewById(R.id.btn_start).performClick();
        assertEquals(Menu.class, AppTestSupport.nextScreen(howTo));
    }
}
