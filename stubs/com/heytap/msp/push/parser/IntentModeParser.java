package com.heytap.msp.push.parser;

import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;

import com.heytap.msp.push.mode.CallBackResultMessage;

/** Stands in for the push SDK's intent parsers: kind 0 reads a command result, any other kind a data message. */
public final class IntentModeParser implements ModeParser {
    public final int kind;

    public IntentModeParser(int kind) {
        this.kind = kind;
    }

    public BaseMode parse(int type, Intent intent) {
        if (kind == 0) {
            return new CallBackResultMessage(intent.getIntExtra("command", 0), intent.getIntExtra("code", 0), intent.getStringExtra("content"));
        }
        return new DataMessage(type, intent.getStringExtra("messageID"), intent.getStringExtra("globalID"), intent.getStringExtra("taskID"),
                intent.getStringExtra("content"), intent.getStringExtra("statistics_extra"), intent.getStringExtra("data_extra"));
    }
}
