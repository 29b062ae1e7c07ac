/*
 * Radio button whose button tint comes either from an explicit tint in the styled attributes or
 * from a palette built from theme colors. The constructor reads both settings. onAttachedToWindow
 * applies the theme palette only when no tint is set, and setUseMaterialThemeColors turns the
 * palette on or off at any time. getMaterialThemeColorsTintList builds the palette once and caches
 * it in materialTintList.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;
import com.oplus.travelengine.R;

import device.DeviceUtils;
import ocar.resources.AttrIds;

/**
 * Radio button that can tint its button with colors taken from the Material theme.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * ColorStateList matches these rows in order and the first match wins; a negative attribute
   * means that state must be absent. Each row's color sits at the same index in the tintColors
   * array.
   */
  public static final int[][] TINT_STATES =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };
  /**
   * Built lazily and then reused, so a later change of theme does not rebuild it.
   */
  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    // The context is wrapped before the superclass gets it, so the lookups below use the wrapped
    // theme from getContext rather than the raw argument.
    super(
        DeviceUtils.wrapThemeContext(
            context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs);

    Context context2 = getContext();
    // In this attribute set, index 0 holds the button tint and index 1 the flag for using theme
    // colors.
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context2,
            attrs,
            AttrIds.attrIdsGroup23,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // Index 0 is read only when it is present, so setButtonTintList is never called without a value.
    if (a.hasValue(0)) {
      ColorStateList buttonTintList = DeviceUtils.getColorStateList(context2, a, 0);
      CompoundButtonCompat.setButtonTintList(this, buttonTintList);
    }

    useMaterialThemeColors = a.getBoolean(1, false);
    // Recycled only after both reads, because the TypedArray must not be read after recycle.
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int[] tintColors = new int[TINT_STATES.length];
      int colorControlActivated = DeviceUtils.resolveColorAttr(this, R.attr.colorControlActivated);
      int colorOnSurface = DeviceUtils.resolveColorAttr(this, R.attr.colorOnSurface);
      int colorSurface = DeviceUtils.resolveColorAttr(this, R.attr.colorSurface);
      // Each entry passes colorSurface, an alpha and a theme color to compositeColor: 1.0 with
      // colorControlActivated for checked and enabled, 0.54 with colorOnSurface for unchecked and
      // enabled, and 0.38 with colorOnSurface for both disabled rows.
      tintColors[0] = DeviceUtils.compositeColor(colorSurface, 1.0f, colorControlActivated);
      tintColors[1] = DeviceUtils.compositeColor(colorSurface, 0.54f, colorOnSurface);
      tintColors[2] = DeviceUtils.compositeColor(colorSurface, 0.38f, colorOnSurface);
      tintColors[3] = DeviceUtils.compositeColor(colorSurface, 0.38f, colorOnSurface);
      materialTintList = new ColorStateList(TINT_STATES, tintColors);
    }

    return materialTintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // This runs only when getButtonTintList(this) is null, so a non-null result there is left as it is.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    // Turning the palette off sets the tint to null, which also removes a tint applied from the
    // attributes in the constructor.
    if (useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }
}
