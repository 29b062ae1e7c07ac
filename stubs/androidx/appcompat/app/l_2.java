// Stand-in for androidx.appcompat.app.AlertDialog.Builder (b/params=its AlertParams, c=getContext, b/create=create,
// f=setNegativeButton(int), g=setNegativeButton(text)); R8 merged into it a pending-count and map record
// (a=count, b=map, a(Context)=flush) that the code also uses.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class l_2 {
    public int a;
    public Object b;
    public final h_2 params;

    public l_2(Context context) {
        this.params = new h_2(context);
        this.b = params;
    }

    public l_2(int count, Object value) {
        this.params = null;
        this.a = count;
        this.b = value;
    }

    public final Context c() {
        return params.a;
    }

    public m_2 b() {
        m_2 dialog = new m_2(params.a);
        params.apply(dialog);
        dialog.setCancelable(params.cancelable);
        if (params.cancelable) dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(params.onCancel);
        dialog.setOnDismissListener(params.o);
        return dialog;
    }

    public final m_2 create() {
        return b();
    }

    public void f(int textId, DialogInterface.OnClickListener listener) {
        params.l = params.a.getText(textId);
        params.m = listener;
    }

    public void g(CharSequence text, DialogInterface.OnClickListener listener) {
        params.l = text;
        params.m = listener;
    }

    /** Flushes the record: logs each pending entry of the map, then empties it and resets the count. */
    public final void a(Context context) {
        Map<?, ?> pending = (Map<?, ?>) b;
        for (Object entry : pending.values()) Log.i(context.getPackageName(), String.valueOf(entry));
        pending.clear();
        a = 0;
    }
}
