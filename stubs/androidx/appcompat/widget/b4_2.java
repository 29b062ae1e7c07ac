// Stand-in for androidx.appcompat.widget.Toolbar.LayoutParams: action-bar layout params (a=gravity).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.app.a_2;

public class b4_2 extends a_2 {
    public b4_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b4_2() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public b4_2(b4_2 source) {
        super((a_2) source);
    }

    public b4_2(a_2 source) {
        super(source);
    }

    public b4_2(ViewGroup.MarginLayoutParams source) {
        super(source);
        setMargins(source.leftMargin, source.topMargin, source.rightMargin, source.bottomMargin);
    }

    public b4_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
