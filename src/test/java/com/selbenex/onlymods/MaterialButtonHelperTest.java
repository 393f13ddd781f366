/*
 * Tests how MaterialButtonHelper builds and updates a MaterialButton's background under
 * Robolectric. Before each test, build() creates a button on a fresh Info activity and gives the
 * helper an 8-unit corner shape, a 3-unit red stroke and insets of 6 top and 5 bottom. layer()
 * reaches into the resulting RippleDrawable so each test can check shapes and strokes layer by
 * layer. The tests also cover the padding shift from setInsets, and check that shape and stroke
 * updates change the existing drawables instead of replacing them.
 */
package com.selbenex.onlymods;

import static com.selbenex.onlymods.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.*;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.materialbutton.MaterialButtonHelper;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    private final ShapeAppearanceModel shape = ShapeAppearanceModel.builder().setAllCornerSizes(8).build();
    private MaterialButton button;
    private MaterialButtonHelper helper;

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Before
    public void build() {
        // MyApp.adsEnabled is static, so it is set here, before the activity is built, rather than
        // trusted from an earlier test.
        MyApp.adsEnabled = false;
        button = new MaterialButton(Robolectric.buildActivity(Info.class).setup().get());
        helper = new MaterialButtonHelper(button, shape);
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.insetTop = 6;
        helper.insetBottom = 5;
        // This padding is the baseline setInsets shifts: with insets going from 6/5 to 4/8, top
        // becomes 10 + (4 - 6) = 8 and bottom 10 + (8 - 5) = 13.
        button.setPadding(0, 10, 0, 10);
    }

    /**
     * Indexes 0 and 1 are the first two layers of the LayerDrawable wrapped by the InsetDrawable
     * at ripple layer 0. Index 2 is the ripple's mask layer. Index 1 is the one that carries the
     * helper's stroke.
     */
    private MaterialShapeDrawable layer(int i) {
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        if (i == 2) return (MaterialShapeDrawable) ripple.findDrawableByLayerId(android.R.id.mask);
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable()).getDrawable(i);
    }

    @Test
    public void backgroundIsRippleOverInsetShapeLayers() {
        helper.updateBackground();
        for (int i = 0; i < 3; i++) assertEquals(shape, layer(i).getShapeAppearanceModel());
        assertEquals(3f, layer(1).getStrokeWidth(), 0);
        assertEquals(Color.RED, layer(1).getStrokeColor().getDefaultColor());
        // With colorSurfaceFill left untouched, layer 0 gets a transparent stroke;
        // shapeAndStrokeChangeInPlace checks the opposite case.
        assertEquals(Color.TRANSPARENT, layer(0).getStrokeColor().getDefaultColor());
    }

    @Test
    public void setInsetsShiftsPaddingByInsetDifference() {
        // No updateBackground call comes first, so setInsets itself leaves a RippleDrawable
        // background in place.
        helper.setInsets(4, 8);
        assertEquals(8, button.getPaddingTop());
        assertEquals(13, button.getPaddingBottom());
        Rect insets = new Rect();
        ((RippleDrawable) button.getBackground()).getDrawable(0).getPadding(insets);
        // The InsetDrawable reports the new insets as its padding, with zero left and right.
        assertEquals(new Rect(0, 4, 0, 8), insets);
    }

    @Test
    public void shapeAndStrokeChangeInPlace() {
        helper.updateBackground();
        var main = layer(1);
        var round = ShapeAppearanceModel.builder().setAllCornerSizes(20).build();
        helper.setShapeAppearanceModel(round);
        for (int i = 0; i < 3; i++) assertEquals(round, layer(i).getShapeAppearanceModel());
        helper.strokeWidth = 7;
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.colorSurfaceFill = true;
        helper.updateBorderTint();
        // The same object must still sit at layer 1, so updateBorderTint restyles the existing
        // drawable rather than rebuilding the background.
        assertSame(main, layer(1));
        assertEquals(7f, main.getStrokeWidth(), 0);
        assertEquals(Color.BLUE, main.getStrokeColor().getDefaultColor());
        // With colorSurfaceFill on, layer 0's stroke takes the theme's colorSurface in place of
        // transparent.
        assertEquals(MaterialColors.getColor(button, R.attr.colorSurface), layer(0).getStrokeColor().getDefaultColor());
    }
}
