package ipc;

import android.os.IInterface;

/** com.oplus.travelengine.IGetNotionCallback: getNotion's callback, which is never called. */
public interface IEmptyCallback extends IInterface {
}
