// Stand-in for androidx.activity.result.ActivityResultRegistry.CallbackAndContract (a=callback, b=contract).
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

public final class d_2 {
    public final a_2 a;
    public final ActivityResultContract b;

    d_2(a_2 callback, ActivityResultContract contract) {
        this.a = callback;
        this.b = contract;
    }
}
