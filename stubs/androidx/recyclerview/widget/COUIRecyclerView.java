// Stand-in for the widget library's RecyclerView subclass; beyond RecyclerView it adds its snap helper (n).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garberex.appcompat.scroll.SnapController;

public class COUIRecyclerView extends RecyclerView {
    public final SnapController n = new SnapController(this);

    public COUIRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
