package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.notification.PushNotification;

import com.heytap.msp.push.notification.ISortListener;

import com.heytap.msp.push.PushContextHolder;

/**
 * Stands in for the push SDK's data message service: the intent it is started with is parsed by the
 * SDK's dispatch (app.runner.DispatchTask kind 4), whose processors hand each data message to
 * processMessage on the main thread. The base processMessage sorts the message's notification
 * (ocar.notification.NotificationSorter). R8 put those two SDK classes among the app's; they are
 * found by name, so that this stand-in compiles without them.
 */
public class DataMessageCallbackService extends Service implements IDataMessageCallBackService {
    @Override
    public void onCreate() {
        super.onCreate();
        PushContextHolder.instance.context = getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            ((Runnable) Class.forName("app.runner.DispatchTask").getConstructor(Context.class, Intent.class, IDataMessageCallBackService.class)
                    .newInstance(getApplicationContext(), intent, this)).run();
        } catch (ReflectiveOperationException e) {
            // A dispatch class that is missing or can't be built ends in IllegalStateException, so
            // the start fails instead of dropping the intent.
            throw new IllegalStateException(e);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void processMessage(Context context, DataMessage message) {
        PushNotification.Builder builder = new PushNotification.Builder()
                .setMessageId(message.getMessageID()).setStatisticData(message.getStatisticsExtra());
        // The listener only logs the outcome of the sort.
        ISortListener listener = (success, sorted, list) -> Log.d("mcssdk", "sorted " + sorted.getMessageId() + ": " + success);
        try {
            Class<?> sorter = Class.forName("ocar.notification.NotificationSorter");
            sorter.getMethod("sort", PushNotification.Builder.class, ISortListener.class).invoke(sorter.getConstructor().newInstance(), builder, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
