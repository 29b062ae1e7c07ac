// Stand-in for a COUI page indicator callback interface (obfuscated, no member the code uses); app.bridge.CallbackDispatcher implements it.
package com.garberex.appcompat.indicator;

public interface c_2 {
}
