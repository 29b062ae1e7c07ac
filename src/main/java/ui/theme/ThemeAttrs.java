/*
 * Fixed array of attribute resource ids, kept as one static constant.
 */
package ui.theme;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = {16843071, 16843072, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788,
            2130968789, 2130968950, 2130968951, 2130968953, 2130968954, 2130968956};
}
