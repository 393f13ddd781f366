// Replacement for the denzcoskun ImageSlider library (not rebuilt here): a small working slider that
// shows the slides in order, swipeable, drawables directly and URLs through Glide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import slider.SlideItem;

/** A FrameLayout holding a ViewPager2 with one ImageView page per slide. */
public class ImageSlider extends FrameLayout {
    private final ViewPager2 pager;

    /**
     * Ignores the slider's own layout attributes, unlike the library, which reads them from attrs.
     */
    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideItem> slides) {
        pager.setAdapter(new SlideAdapter(new ArrayList<>(slides)));
    }

    private static final class SlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<SlideItem> slides;

        SlideAdapter(List<SlideItem> slides) {
            this.slides = slides;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // ViewPager2 requires every page to fill it.
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            SlideItem slide = slides.get(position);
            if (slide.imageUrl != null) {
                Glide.with(image).load(slide.imageUrl).into(image);
            } else {
                // A recycled page may still have a URL load pending.
                Glide.with(image).clear(image);
                image.setImageResource(slide.drawable);
            }
        }

        @Override
        public int getItemCount() {
            return slides.size();
        }
    }
}
