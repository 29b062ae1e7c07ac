// Stand-in for the widget library's RecyclerView subclass; it adds nothing the code uses beyond RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class COUIRecyclerView extends RecyclerView {
    public COUIRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
