package q7;

import android.os.Bundle;

import com.google.gson.j_2;

import androidx.core.os.BundleKt;
import y6.d_2;

/** Stands in for R8-merged statics: a shared Gson (E) and androidx.core.os.bundleOf (e). */
public final class t_2 {
    private static final j_2 GSON = new j_2();

    public static j_2 E() {
        return GSON;
    }

    public static Bundle e(d_2[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
