// Stand-in for androidx.activity.ComponentActivity: an Activity with an activity-result registry (j) that starts
// activities for result and hands their results back to the registered callbacks.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

public class n extends Activity {
    public final i_2 j = new i_2(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!j.a(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
    }
}
