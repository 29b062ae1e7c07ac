// Stand-in for the Epona IPC library's IRemoteTransfer transaction codes (obfuscated name): a = call, b = asyncCall.
package com.oplus.epona;

import android.os.IBinder;

public final class d_2 {
    public static final int a = IBinder.FIRST_CALL_TRANSACTION;
    public static final int b = IBinder.FIRST_CALL_TRANSACTION + 1;
}
