package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.j_2;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.heytap.msp.push.mode.CallBackResultMessage;
import com.heytap.msp.push.parser.IntentModeParser;
import com.heytap.msp.push.parser.ModeParser;
import com.heytap.msp.push.processor.CallbackModeProcessor;
import com.heytap.msp.push.processor.ModeProcessor;
import com.heytap.msp.push.thread.MainThread;

/**
 * Stands in for the push SDK's core: its intent parsers and message processors, and the app's
 * registration, which issues the app's push id once per install and reports it as a register result.
 */
public final class PushRegistry {
    public static final PushRegistry instance = new PushRegistry();
    public final ArrayList<ModeParser> parsers = new ArrayList<>(List.of(new IntentModeParser(0), new IntentModeParser(1)));
    public final ArrayList<ModeProcessor> processors = new ArrayList<>(List.of(new CallbackModeProcessor(0), new CallbackModeProcessor(1)));
    public volatile ICallBackResultService callback;

    public void register(Context context, ICallBackResultService callback) {
        this.callback = callback;
        SharedPreferences preferences = context.getSharedPreferences("mcs_push", Context.MODE_PRIVATE);
        String id = preferences.getString("registerID", null);
        // The SDK obtains the id from the device's push service, while this stub makes a random
        // one and keeps it in preferences until app data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registerID", id).apply();
        }
        MainThread.handler.post(new j_2(processors.get(0), 5, new CallBackResultMessage(CallBackResultMessage.REGISTER, 0, id)));
    }
}
