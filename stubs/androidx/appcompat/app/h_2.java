// Stand-in for androidx.appcompat.app.AlertController.AlertParams: what an AlertDialog builder collects
// (a=context, e=title, g=message, j/k=positive text and listener, l/m=negative text and listener,
// o=dismiss listener, r=list adapter, s=list click listener, t=custom layout id, u=custom view).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class h_2 {
    public final Context a;
    public CharSequence e;
    public CharSequence g;
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    public CharSequence l;
    public DialogInterface.OnClickListener m;
    public DialogInterface.OnDismissListener o;
    public ListAdapter r;
    public DialogInterface.OnClickListener s;
    public int t;
    public View u;
    boolean cancelable = true;
    DialogInterface.OnCancelListener onCancel;

    h_2(Context context) {
        this.a = context;
    }

    void apply(m_2 dialog) {
        if (e != null) dialog.setTitle(e);
        if (g != null) dialog.setMessage(g);
        if (j != null) dialog.f.e(DialogInterface.BUTTON_POSITIVE, j, k);
        if (l != null) dialog.f.e(DialogInterface.BUTTON_NEGATIVE, l, m);
        View view = u != null ? u : t != 0 ? LayoutInflater.from(a).inflate(t, null) : null;
        if (r != null) {
            AlertController$RecycleListView list = new AlertController$RecycleListView(a);
            list.setAdapter(r);
            if (s != null) {
                list.setOnItemClickListener((parent, v, position, id) -> {
                    s.onClick(dialog, position);
                    dialog.dismiss();
                });
            }
            dialog.f.g = list;
            if (view == null) view = list;
        }
        if (view != null) dialog.setView(view);
    }
}
