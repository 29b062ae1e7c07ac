// Stand-in for the Epona IPC library's Epona (obfuscated name): b() is the one EponaCore, a() its context.
package com.oplus.epona;

import android.content.Context;

public final class a_2 {
    public static EponaCore b() {
        return EponaCore.getInstance();
    }

    public static Context a() {
        return EponaCore.getInstance().appContext;
    }
}
