// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutParams: margins plus the item's view holder.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public class a1_2 extends ViewGroup.MarginLayoutParams {
    q1_2 holder;

    public a1_2(int width, int height) {
        super(width, height);
    }

    public a1_2(ViewGroup.LayoutParams source) {
        super(source);
        if (source instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) source;
            setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
    }
}
