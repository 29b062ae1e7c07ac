// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder: an item view and its adapter position.
package androidx.recyclerview.widget;

import android.view.View;

public class q1_2 {
    public final View itemView;
    int position = RecyclerView.NO_POSITION;

    public q1_2(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }
}
