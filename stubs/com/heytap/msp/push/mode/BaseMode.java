package com.heytap.msp.push.mode;

/** Stands in for the push SDK's base of parsed messages: 4103 data, 4105 command result. */
public abstract class BaseMode {
    public abstract int getType();
}
