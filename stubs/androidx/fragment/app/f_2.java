// Stand-in for an R8 dispatch Runnable of the push SDK: hands a data message to the app's message service.
package androidx.fragment.app;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.DataMessage;

public final class f_2 implements Runnable {
    public final Object processor;
    public final DataMessage message;
    public final Context context;
    public final IDataMessageCallBackService service;
    public final int kind;

    public f_2(Object processor, DataMessage message, Context context, IDataMessageCallBackService service, int kind) {
        this.processor = processor;
        this.message = message;
        this.context = context;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.processMessage(context, message);
    }
}
