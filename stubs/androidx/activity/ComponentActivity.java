// Stand-in for androidx.activity.ComponentActivity: an Activity with an activity-result registry
// (mActivityResultRegistry) that starts activities for result and hands their results back to the registered
// callbacks.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public class ComponentActivity extends Activity {
    public final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry() {
        @Override
        protected void onLaunch(int requestCode, ActivityResultContract contract, Object input) {
            // Always starts the intent; the library first tries a synchronous result and treats
            // permissions apart.
            startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mActivityResultRegistry.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
    }
}
