/*
 * Adapts the androidx result-contract API so that a caller-built Intent is launched exactly as
 * given, and the result code and data Intent that come back are wrapped together in an
 * ActivityResult.
 */
package app.activity;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultContract extends androidx.activity.result.contract.ActivityResultContract<Intent, Object> {
    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    @Override
    public final Intent createIntent(ComponentActivity context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        return intent;
    }
}
