// Stand-in for a COUI picker callback interface (obfuscated); routing.BinderCache implements it.
package com.garberex.appcompat.picker;

import java.lang.reflect.Type;

public interface k_2 {
    Type getResultType();
}
