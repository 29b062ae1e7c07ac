// Stands in for androidx.activity.result.contract.ActivityResultContract (intent in, result out), with two Kotlin
// helpers R8 moved onto it: Intrinsics.checkNotNullParameter and String.valueOf.
package contract;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContractSupport extends ActivityResultContract<Intent, Object> {
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static String stringValue(String value) {
        return String.valueOf(value);
    }
}
