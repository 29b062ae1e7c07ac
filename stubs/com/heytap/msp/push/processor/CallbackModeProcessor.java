package com.heytap.msp.push.processor;

/** Stands in for the push SDK's processors: kind 0 of command results, any other kind of data messages. */
public final class CallbackModeProcessor implements ModeProcessor {
    public final int kind;

    public CallbackModeProcessor(int kind) {
        this.kind = kind;
    }
}
