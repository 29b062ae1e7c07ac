package app.broadcast;

import android.os.IBinder;
import android.os.IInterface;

/** A partner's data service (action com.oplus.travelengine.sdk.service.RINGING): transaction 1 hands it a Bundle. */
public interface ServiceInterface extends IInterface {
    String DESCRIPTOR = "com.oplus.travelengine.sdk.IDataService";
    int TRANSACTION_SEND_DATA = IBinder.FIRST_CALL_TRANSACTION;
}
