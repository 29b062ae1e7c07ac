// Stand-in for the maker's COUI dialog button bar: a row of buttons that stacks them when dynamic and they
// do not fit; the recommended button is shown bold.
package com.garberex.appcompat.buttonBar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class COUIButtonBarLayout extends LinearLayout {
    private boolean dynamic;

    public COUIButtonBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getButtonCount() {
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof Button && v.getVisibility() == VISIBLE) n++;
        }
        return n;
    }

    public void setRecommendButtonId(int id) {
        View v = id == NO_ID ? null : findViewById(id);
        if (v instanceof Button) ((Button) v).setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setDynamicLayout(boolean dynamic) {
        this.dynamic = dynamic;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setOrientation(HORIZONTAL);
        super.onMeasure(widthSpec, heightSpec);
        if (dynamic && (getMeasuredWidthAndState() & MEASURED_STATE_TOO_SMALL) != 0) {
            setOrientation(VERTICAL);
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
