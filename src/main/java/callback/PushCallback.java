/*
 * Registers with the push service as soon as it is constructed. On a successful registration it
 * stores the register id in PushHelper and pushes it on through updateRegId.
 */
package callback;

import android.content.Context;

import app.travel.util.TravelLog;

import com.heytap.msp.push.callback.ICallBackResultService;

import push.PushHelper;
import com.heytap.msp.push.PushRegistry;

/** Hears the push service's results for the application: registers the app, and its push id goes to the travel cloud. */
public final class PushCallback implements ICallBackResultService {
    public final Context context;

    public PushCallback(Context context) {
        this.context = context;
        PushRegistry.instance.register(context, this);
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        TravelLog.debug("PushHelper", "register: " + responseCode);
        // Only code 0 counts as success; any other code is just logged, and the previous regId
        // stays.
        if (responseCode == 0) {
            PushHelper.regId = registerID;
            PushHelper.updateRegId();
        }
    }
}
