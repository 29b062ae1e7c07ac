// Stand-in for the material library's R.styleable (s = MaterialCalendar). Its library attributes are not in the
// framework: the two that are take their slots (0 windowFullscreen, 1 backgroundTint), the others stay 0.
package j2;

public final class a_2 {
    public static final int[] s = {android.R.attr.windowFullscreen, android.R.attr.backgroundTint, 0, 0, 0, 0, 0, 0, 0, 0, 0};
}
