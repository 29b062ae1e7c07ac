// Stand-in for androidx.activity.result.contract.ActivityResultContract: makes the intent for an input and reads
// the result back.
package androidx.activity.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

/**
 * Lacks the library contract's getSynchronousResult.
 */
public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(ComponentActivity context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
