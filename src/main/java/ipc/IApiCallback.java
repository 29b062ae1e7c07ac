/*
 * One method carries the whole answer: a numeric code, a message and a data bundle.
 */
package ipc;

import android.os.Bundle;
import android.os.IInterface;

/** com.oplus.travelengine.IApiCallback: the answer of an API the car app called by name. */
public interface IApiCallback extends IInterface {
    void dispatchResult(int code, String msg, Bundle data);
}
