/*
 * Builds and updates the background drawable of a MaterialButton from its shape, tint, stroke,
 * ripple and inset fields. updateBackground creates a fresh drawable tree and installs it on the
 * button. getMaterialShapeDrawable and getMaskLayer pull layers back out by position, so they
 * depend on the exact nesting updateBackground produces. setInsets and setShapeAppearanceModel
 * either rebuild the background or patch the existing layers, and updateBorderTint restyles
 * strokes in place. The tint, stroke, ripple and inset fields are read only when the background is
 * built, so callers change them before calling updateBackground.
 */
package app.materialbutton;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.selbenex.onlymods.R;

public final class MaterialButtonHelper {

  /**
   * True on API 22 and below, where setShapeAppearanceModel rebuilds the whole background instead
   * of reshaping the existing layers.
   */
  public static final boolean IS_PRE_LOLLIPOP_MR1 = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
  /**
   * This is a constant true, so updateBackground takes the RippleDrawable branch and the layer
   * lookups follow the ripple nesting.
   */
  public static final boolean USE_RIPPLE_DRAWABLE = true;

  /**
   * When true, the surface layer's stroke uses the theme's colorSurface instead of transparent.
   */
  public boolean colorSurfaceFill = false;
  /**
   * While true, setInsets skips the rebuild, and setShapeAppearanceModel patches layers instead of
   * rebuilding.
   */
  public boolean isBackgroundUpdating = false;
  public boolean isPendingUpdate = false;

  public boolean isBackgroundEnabled = true;
  public boolean isStrokeEnabled;

  public final MaterialButton button;
  @NonNull
  public ShapeAppearanceModel shapeAppearanceModel;

  @Nullable
  public ColorStateList backgroundTint;
  @Nullable
  public PorterDuff.Mode backgroundTintMode;
  @Nullable
  public ColorStateList rippleColor;
  @Nullable
  public ColorStateList strokeColor;
  public int elevation;

  /**
   * Insets shrink the drawn background inside the button bounds, and setInsets shifts padding by
   * the same change.
   */
  public int insetTop;
  public int insetBottom;
  public int insetRight;
  public int insetLeft;
  public int strokeWidth;
  public int cornerRadius;

  /**
   * The white shape used as the ripple mask, replaced on each rebuild.
   */
  @Nullable
  public Drawable maskDrawable;

  /**
   * In the ripple branch this is the RippleDrawable itself, with the InsetDrawable as layer 0 and
   * the mask as layer 1.
   */
  @Nullable
  public LayerDrawable layerDrawable;
  
  public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  public final void setInsets(int top, int bottom) {
    // Padding is read before updateBackground because setBackground can replace the view's padding
    // with the new drawable's padding.
    int oldPaddingStart = ViewCompat.getPaddingStart(button);

    int oldPaddingTop = button.getPaddingTop();
    int oldPaddingEnd = ViewCompat.getPaddingEnd(button);
    int oldPaddingBottom = button.getPaddingBottom();
    int oldInsetTop = insetTop;
    int oldInsetBottom = insetBottom;
    insetBottom = bottom;
    insetTop = top;

    if (!isBackgroundUpdating) updateBackground();

    // Example: with paddingTop 10 and an old insetTop of 4, setInsets(6, b) sets the top padding
    // to 10 + 6 − 4 = 12, keeping content the same distance from the drawn background.
    ViewCompat.setPaddingRelative(
        button,
        oldPaddingStart,
        oldPaddingTop + top - oldInsetTop,
        oldPaddingEnd,
        oldPaddingBottom + bottom - oldInsetBottom);
  }

  /**
   * This always builds new drawables instead of mutating the old ones, so layer references
   * obtained earlier no longer affect the button.
   */
  public final void updateBackground() {
    MaterialShapeDrawable materialShapeDrawable =
        new MaterialShapeDrawable(shapeAppearanceModel);
    materialShapeDrawable.initializeElevationOverlay(button.getContext());
    // A null backgroundTint clears the tint. The tint mode is set only when one was given.
    DrawableCompat.setTintList(materialShapeDrawable, backgroundTint);
    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(materialShapeDrawable, backgroundTintMode);
    }
    materialShapeDrawable.setStroke(strokeWidth, strokeColor);

    // The surface layer sits under the main shape with a transparent fill, so it contributes only
    // its stroke.
    MaterialShapeDrawable colorSurfaceDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    colorSurfaceDrawable.setTint(Color.TRANSPARENT);
    colorSurfaceDrawable.setStroke(
        strokeWidth, colorSurfaceFill ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

    Drawable background;
    if (USE_RIPPLE_DRAWABLE) {
      maskDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
      DrawableCompat.setTint(maskDrawable, Color.WHITE);
      ColorStateList rippleColorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);

      // The surface is at index 0 and the main shape at index 1 inside the inset, and
      // getMaterialShapeDrawable indexes by exactly these positions.
      layerDrawable =
          new RippleDrawable(
              rippleColorStateList,
              new InsetDrawable(
                  new LayerDrawable(
                      new Drawable[] {
                        colorSurfaceDrawable,
                        materialShapeDrawable,
                      }),
                  insetLeft,
                  insetTop,
                  insetRight,
                  insetBottom),
              maskDrawable);
      background = layerDrawable;
    } else {
      maskDrawable = new RippleDrawableCompat(shapeAppearanceModel);
      ColorStateList rippleColorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
      DrawableCompat.setTintList(maskDrawable, rippleColorStateList);

      layerDrawable =
          new LayerDrawable(
              new Drawable[] {
                colorSurfaceDrawable,
                materialShapeDrawable,
                maskDrawable,
              });

      background =
          new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    button.setBackground(background);

    // Elevation and drawable state go to the new main shape after it is attached, because the
    // fresh drawable has neither.
    MaterialShapeDrawable newMaterialShapeDrawable = getMaterialShapeDrawable(false);
    if (newMaterialShapeDrawable != null) {
      newMaterialShapeDrawable.setElevation(elevation);
      newMaterialShapeDrawable.setState(button.getDrawableState());
    }
  }

  /**
   * Restyles strokes on the existing layers without rebuilding. Nothing changes before
   * updateBackground has run, and the surface stroke is updated only when the main layer exists.
   */
  public final void updateBorderTint() {
    MaterialShapeDrawable publicMaterialShapeDrawable = getMaterialShapeDrawable(false);
    MaterialShapeDrawable colorSurfaceDrawable = getMaterialShapeDrawable(true);
    if (publicMaterialShapeDrawable != null) {
      publicMaterialShapeDrawable.setStroke(strokeWidth, strokeColor);
      if (colorSurfaceDrawable != null) {
        colorSurfaceDrawable.setStroke(
            strokeWidth, colorSurfaceFill ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }

  /**
   * @return Returns the surface layer (when forced) or the main shape layer of the background,
   *     or null if no background layers have been built yet.
   */
  @Nullable
  public final MaterialShapeDrawable getMaterialShapeDrawable(boolean forceCaptureSurfaceColorDrawable) {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
      if (USE_RIPPLE_DRAWABLE) {
        // Ripple path: layer 0 of the RippleDrawable is the InsetDrawable, whose child
        // LayerDrawable yields the surface at 0 or the main shape at 1.
        return (MaterialShapeDrawable)
            ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
                .getDrawable(forceCaptureSurfaceColorDrawable ? 0 : 1);
      } else {
        return (MaterialShapeDrawable)
            layerDrawable.getDrawable(forceCaptureSurfaceColorDrawable ? 0 : 1);
      }
    }

    return null;
  }

  /** @return Returns the MaskDrawable that renders the mask of the button's ripple */
  @Nullable
  public final Shapeable getMaskLayer() {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
      // The ripple branch builds a RippleDrawable with two layers, content and mask, so index 1
      // returns maskDrawable. The three-layer LayerDrawable of the other branch keeps its mask at
      // index 2.
      return layerDrawable.getNumberOfLayers() > 2
          ? (Shapeable) layerDrawable.getDrawable(2)
          : (Shapeable) layerDrawable.getDrawable(1);
    }
    return null;
  }

  public final void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
    this.shapeAppearanceModel = shapeAppearanceModel;
    if (IS_PRE_LOLLIPOP_MR1 && !isBackgroundUpdating) {
      // Rebuild the background while keeping the current padding
      int paddingStart = ViewCompat.getPaddingStart(button);
      int paddingTop = button.getPaddingTop();
      int paddingEnd = ViewCompat.getPaddingEnd(button);
      int paddingBottom = button.getPaddingBottom();
      updateBackground();
      // Restores the padding captured before the rebuild, since installing the new background can
      // overwrite it.
      ViewCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
    } else {
      // Each lookup returns null before updateBackground has run, so in that case the new model is
      // only stored and is used at the next rebuild.
      if (getMaterialShapeDrawable(false) != null) {
        getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
      }
      if (getMaterialShapeDrawable(true) != null) {
        getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
      }
      if (getMaskLayer() != null) {
        getMaskLayer().setShapeAppearanceModel(shapeAppearanceModel);
      }
    }
  }
}
