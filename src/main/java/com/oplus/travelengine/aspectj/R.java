package com.oplus.travelengine.aspectj;

public final class R {

    private
    R() {
    }
}
