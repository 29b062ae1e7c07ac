package com.heytap.msp.push.processor;

/** Stands in for the push SDK's message processor type. */
public interface ModeProcessor {
}
