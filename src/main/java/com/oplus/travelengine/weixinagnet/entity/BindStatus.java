/*
 * A read-only holder whose single flag is exposed through isResult.
 */
package com.oplus.travelengine.weixinagnet.entity;

/** A bind or unbind push: whether it succeeded. */
public class BindStatus {
    private boolean result;

    public boolean isResult() {
        return this.result;
    }
}
