/*
 * Runs one of four tasks, chosen by kind, on the target, argument and extra it was built with.
 * Each field is cast to the types its branch expects. Kind 0 forwards text and a buffer type to
 * COUIButton.b. Kind 1 counts an invoke report and then either flushes or schedules a delayed
 * flush. Kind 2 delivers a retrofit response, or a failure if the call was cancelled. Any other
 * kind delivers a stored failure throwable.
 */
package app.widget;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.l_2;
import androidx.appcompat.app.r0_2;

import com.garberex.appcompat.button.COUIButton;

import java.io.IOException;
import java.util.Map;

import app.cloud.convert.CallbackRelay;
import app.cloud.convert.ExecutorCall;

import com.oplus.epona.report.InvokeReport;

import retrofit2.Callback;
import retrofit2.Response;

import stats.CallStat;
import stats.QueuedRunnable;
import stats.StatHandler;
import stats.StatHandlerHolder;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Unlike the constructor's field order, kind is passed last.
     */
    public DispatchRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                COUIButton.b((COUIButton) this.target, (CharSequence) this.argument, (TextView.BufferType) this.extra);
                return;
            case 1:
                l_2 reporter = (l_2) this.target;
                Context context = (Context) this.argument;
                InvokeReport report = (InvokeReport) this.extra;
                reporter.getClass();
                String iocName = report.iocName;
                String invokeMethod = report.invokeMethod;
                String serviceInfo = report.serviceInfo;
                String key = iocName + invokeMethod + serviceInfo;
                // Each distinct concatenation of ioc name, method and service info gets one
                // CallStat, and repeated reports increment its count.
                CallStat stat = (CallStat) ((Map) reporter.b).get(key);
                if (stat == null) {
                    // A new stat is counted at once, so it includes the report that created it.
                    CallStat newStat = new CallStat(iocName, invokeMethod, serviceInfo);
                    newStat.count++;
                    ((Map) reporter.b).put(key, newStat);
                } else {
                    stat.count++;
                }
                // Flush once 100 reports are pending; the first one schedules a delayed flush.
                int pendingCount = reporter.a + 1;
                reporter.a = pendingCount;
                if (pendingCount >= 100) {
                    reporter.a(context);
                } else if (pendingCount == 1) {
                    int marker = StatHandler.initMarker;
                    StatHandler statHandler = StatHandlerHolder.INSTANCE;
                    boolean hasMessages;
                    // Both blocks lock statHandler. Until a Handler exists, tasks wait in
                    // pendingTasks under key 1, so both places are checked before scheduling.
                    synchronized (statHandler) {
                        Handler handler = statHandler.handler;
                        if (handler != null) {
                            hasMessages = handler.hasMessages(1);
                        } else {
                            hasMessages = statHandler.pendingTasks.get(1) != null;
                        }
                    }
                    if (!hasMessages) {
                        r0_2 flushTask = new r0_2(reporter, 6, context);
                        synchronized (statHandler) {
                            Handler handler = statHandler.handler;
                            if (handler != null) {
                                // 300000 ms is five minutes.
                                handler.postDelayed(flushTask, 300000L);
                            } else {
                                // With no Handler yet, the flush is parked under key 1 instead of
                                // being posted.
                                statHandler.pendingTasks.put(1, new QueuedRunnable(flushTask));
                            }
                        }
                    }
                }
                return;
            case 2:
                CallbackRelay relay = (CallbackRelay) this.target;
                Callback callback = (Callback) this.argument;
                Response response = (Response) this.extra;
                ExecutorCall call = (ExecutorCall) relay.call;
                // Cancellation is checked at delivery time, so a call cancelled after its response
                // arrived still reports IOException("Canceled") instead of the response.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(call, response);
                    return;
                }
            default:
                // The stored throwable and the relay's call are passed to onFailure unchanged.
                CallbackRelay failedRelay = (CallbackRelay) this.target;
                Callback failedCallback = (Callback) this.argument;
                Throwable throwable = (Throwable) this.extra;
                failedCallback.onFailure((ExecutorCall) failedRelay.call, throwable);
                return;
        }
    }
}
