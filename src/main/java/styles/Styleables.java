package styles;

import com.oplus.travelengine.R;

/** Attribute arrays read with obtainStyledAttributes, in index order. */
public final class Styleables {
    /** 0 the check state, 1 the button drawable. */
    public static final int[] couiCheckBox = {R.attr.couiCheckBoxState, R.attr.couiButton};

    private Styleables() {
    }
}
