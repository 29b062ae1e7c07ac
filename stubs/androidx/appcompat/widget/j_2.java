// Stand-in for an R8 dispatch Runnable (owner, kind, argument); kind 5 is the push SDK's delivery of a
// command result (CallBackResultMessage) to the app's result listener: a register result gives it the push id.
package androidx.appcompat.widget;

import com.heytap.msp.push.callback.ICallBackResultService;

import com.heytap.msp.push.mode.CallBackResultMessage;
import com.heytap.msp.push.PushRegistry;

public final class j_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public j_2(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        CallBackResultMessage message = (CallBackResultMessage) argument;
        ICallBackResultService listener = PushRegistry.instance.callback;
        if (listener != null && message.command == CallBackResultMessage.REGISTER) {
            listener.onRegister(message.responseCode, message.content);
        }
    }
}
