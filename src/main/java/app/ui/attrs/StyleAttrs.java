/*
 * Twelve attribute resource ids kept in a fixed order in one shared, mutable array.
 */
package app.ui.attrs;

public abstract class StyleAttrs
{
    // Styleable attribute ids
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969883, 2130970223, 2130970296, 2130970308};
}
