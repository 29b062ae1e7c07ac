// Stand-in for ComponentActivity's androidx.activity.result.ActivityResultRegistry: launches through
// startActivityForResult; a(requestCode, resultCode, data) is dispatchResult.
package androidx.activity;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.f_2;

public final class i_2 extends f_2 {
    private final n activity;

    i_2(n activity) {
        this.activity = activity;
    }

    @Override
    protected void onLaunch(int requestCode, ActivityResultContract contract, Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
