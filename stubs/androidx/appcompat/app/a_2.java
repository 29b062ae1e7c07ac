// Stand-in for androidx.appcompat.app.ActionBar.LayoutParams: margins and a gravity (a).
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class a_2 extends ViewGroup.MarginLayoutParams {
    public int a;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
        a = t.getInt(0, 0);
        t.recycle();
    }

    public a_2(int width, int height) {
        // The stub leaves a at 0 here, unlike ActionBar.LayoutParams, which sets CENTER_VERTICAL |
        // START.
        super(width, height);
    }

    public a_2(a_2 source) {
        super(source);
        a = source.a;
    }

    public a_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
