package com.heytap.msp.push.mode;

/** Stands in for the push SDK's command result message (type 4105): a command, its code and content. */
public final class CallBackResultMessage extends BaseMode {
    public static final int REGISTER = 12289;
    public final int command;
    public final int responseCode;
    public final String content;

    public CallBackResultMessage(int command, int responseCode, String content) {
        this.command = command;
        this.responseCode = responseCode;
        this.content = content;
    }

    @Override
    public int getType() {
        return 4105;
    }

    @Override
    public String toString() {
        return "CallBackResultMessage{command=" + command + ", responseCode=" + responseCode + ", content=" + content + "}";
    }
}
