// Stand-in for a record that R8 merged into the class of androidx.appcompat.app.AlertDialog.Builder (whose role is
// AlertDialog.Builder's now): a pending count and a map (a=count, b=map, a(Context)=flush); the font fetch also
// returns its status and fonts in it.
package androidx.appcompat.app;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class l_2 {
    public int a;
    public Object b;

    public l_2(int count, Object value) {
        this.a = count;
        this.b = value;
    }

    /** Flushes the record: logs each pending entry of the map, then empties it and resets the count. */
    public final void a(Context context) {
        Map<?, ?> pending = (Map<?, ?>) b;
        for (Object entry : pending.values()) Log.i(context.getPackageName(), String.valueOf(entry));
        pending.clear();
        a = 0;
    }
}
