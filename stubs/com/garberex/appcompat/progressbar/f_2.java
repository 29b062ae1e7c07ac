// Stand-in for a COUI progress callback interface (obfuscated); routing.BinderCache implements it.
package com.garberex.appcompat.progressbar;

public interface f_2 {
    void onDiagnostic();
}
