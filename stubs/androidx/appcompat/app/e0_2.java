// Stand-in for an R8-merged BroadcastReceiver (kind, owner): kind 1 closes its owner activity when the system asks
// to close system dialogs.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class e0_2 extends BroadcastReceiver {
    private final int kind;
    private final Object owner;

    public e0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1 && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) ((Activity) owner).finish();
    }
}
