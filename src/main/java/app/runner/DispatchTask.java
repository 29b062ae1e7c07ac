/*
 * Runs one of five deferred actions chosen by kind, reading the three Object fields differently
 * for each kind: kind 0 hands a Typeface to a tracker's receiver, kind 1 passes a value to a
 * Consumer, kind 2 runs a Callable and posts its result back through a kind 1 task, kind 3 adds a
 * spacer header to a ListView, and any other kind (4 from the push constructor) parses a push
 * Intent. On the push path every registered parser in PushRegistry gets the Intent and each
 * message produced is collected. Each collected message is then offered to every registered
 * processor, which posts its work to MainThread.handler.
 */
package app.runner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;
import com.oplus.travelengine.R;

import androidx.core.util.Consumer;
import device.DeviceUtils;
import com.heytap.msp.push.mode.CallBackResultMessage;
import com.heytap.msp.push.parser.IntentModeParser;
import com.heytap.msp.push.parser.ModeParser;
import com.heytap.msp.push.processor.CallbackModeProcessor;
import com.heytap.msp.push.processor.ModeProcessor;
import com.heytap.msp.push.PushRegistry;
import com.heytap.msp.push.thread.MainThread;
import typeface.TypefaceTarget;
import app.travel.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; the three-argument constructor fixes it at 4, which falls into
     * the default branch.
     */
    public final int kind;
    /**
     * Per kind, payload is the tracker, Consumer, Callable, AppBarLayout or Context, and extra is
     * the Typeface, value, result Consumer, ListView or Intent; target is read by kind 2 as the
     * Handler, by kind 3 as the fragment, and by the push path as the callback service.
     */
    public final Object payload;
    public final Object extra;
    public final Object target;

    public DispatchTask(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public DispatchTask(Context context, Intent intent, IDataMessageCallBackService callback) {
        this.kind = 4;
        this.payload = context;
        this.extra = intent;
        this.target = callback;
    }

    @Override
    public final void run() {
        ArrayList messages = null;
        Object result = null;
        Object targetValue = this.target;
        Object extraValue = this.extra;
        Object payloadValue = this.payload;
        switch (this.kind) {
            case 0:
                TypefaceTarget tracker = (TypefaceTarget) payloadValue;
                Typeface typeface = (Typeface) extraValue;
                androidx.appcompat.app.b_2 receiver = (androidx.appcompat.app.b_2) tracker.receiver;
                // Nothing happens when the tracker has no receiver.
                if (receiver != null) {
                    receiver.s(typeface);
                    return;
                }
                return;

            case 1:
                Consumer callback = (Consumer) payloadValue;
                callback.accept(extraValue);
                return;

            case 2:
                Callable callable = (Callable) payloadValue;
                Handler resultHandler = (Handler) targetValue;
                Consumer resultCallback = (Consumer) extraValue;

                // The Callable runs on whatever thread runs this task; if it throws, the exception
                // is dropped and result stays null, so the consumer receives null.
                try {
                    result = callable.call();
                } catch (Exception error) {}
                // Posts kind 1 with the consumer as payload and the result as extra, so case 1
                // calls resultCallback.accept(result).
                resultHandler.post(new DispatchTask(this, resultCallback, result, 1));
                return;

            case 3:
                // The spacer is added only when both fragment checks pass; otherwise the list is
                // left as it is.
                Fragment prefs = (com.garberex.appcompat.preference.COUIListPreferenceDialogFragment) targetValue;

                if (prefs.s != null && prefs.k) {
                    AppBarLayout bar = (AppBarLayout) payloadValue;

                    // The spacer height is the app bar's measured height plus the list top-margin
                    // dimension, e.g. 168 + 16 = 184 px; an unmeasured bar reports 0, which leaves
                    // only the margin.
                    int height = bar.getMeasuredHeight()
                            + prefs.o().getDimensionPixelSize(R.dimen.support_preference_listview_margin_top);

                    View headerView = new View(bar.getContext());
                    // An invisible view keeps its space but draws nothing, so the first real row
                    // is pushed down by that height.
                    headerView.setVisibility(View.INVISIBLE);
                    // Full width, fixed height.
                    headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    ((ListView) extraValue).addHeaderView(headerView);
                }

                return;

            default:
                Context context = (Context) payloadValue;
                Intent intent = (Intent) extraValue;

                // A null Intent leaves result null and skips both parsing and dispatch.
                if (intent != null) {
                    int messageType;

                    try {
                        // A missing type extra becomes the string "null", which fails parseInt
                        // like any other non-numeric value and falls back to 4096.
                        messageType = Integer.parseInt(String.valueOf(intent.getStringExtra("type")));
                    } catch (Exception error) {
                        DeviceUtils.logError(new StringBuilder("MessageParser--getMessageByIntent--Exception:").append(error.getMessage()).toString());
                        messageType = 4096;
                    }

                    DeviceUtils.logDebug(new StringBuilder("MessageParser--getMessageByIntent--type:").append(messageType).toString());
                    messages = new ArrayList();

                    // Every non-null parser sees the Intent. Parser kind 0 accepts only type 4105
                    // and the others accept only 4103, 4098 or 4108, so a type that no parser
                    // accepts yields an empty list.
                    for (ModeParser handler : (ArrayList<ModeParser>) PushRegistry.instance.parsers) {
                        if (handler != null) {
                            IntentModeParser parser = (IntentModeParser) handler;
                            BaseMode message;

                            switch (parser.kind) {
                                case 0:
                                    if (4105 == messageType) {
                                        message = parser.parse(messageType, intent);
                                    } else {
                                        message = null;
                                    }

                                    break;

                                default:
                                    if (4103 != messageType && 4098 != messageType && 4108 != messageType) {
                                        message = null;
                                    } else {
                                        // Each accepted data message also reports a push_transmit
                                        // stat; when parsing returns null, the stat carries only
                                        // the package name.
                                        message = parser.parse(messageType, intent);
                                        DataMessage dataMessage = (DataMessage) message;
                                        ArrayList stats = new ArrayList();
                                        String packageName = context.getPackageName();

                                        stats.add((dataMessage == null)
                                                ? new MessageStat(packageName, "push_transmit")
                                                : new MessageStat(
                                                dataMessage.getMessageType(),
                                                packageName,
                                                dataMessage.getGlobalId(),
                                                dataMessage.getTaskID(),
                                                "push_transmit",
                                                null,
                                                dataMessage.getStatisticsExtra(),
                                                dataMessage.getDataExtra()
                                        ));

                                        AppUtils.reportMessageStats(context, stats);
                                    }

                                    break;
                            }

                            if (message != null) {
                                messages.add(message);
                            }
                        }
                    }

                    result = messages;
                }

                // result is non-null exactly when messages was built, so this loop never sees a
                // null list.
                if (result != null) {
                    Iterator iterator = messages.iterator();

                    while (iterator.hasNext()) {
                        BaseMode m = (BaseMode) iterator.next();

                        if (m != null) {
                            // Each message is offered to every registered processor. Processor
                            // kind 0 takes type 4105 and the others take 4103, and both hand their
                            // work to MainThread.handler instead of running it here.
                            for (ModeProcessor handler : (ArrayList<ModeProcessor>) PushRegistry.instance.processors) {
                                if (handler != null) {
                                    CallbackModeProcessor processor = (CallbackModeProcessor) handler;
                                    IDataMessageCallBackService service = (IDataMessageCallBackService) targetValue;

                                    switch (processor.kind) {
                                        case 0:
                                            if (m.getType() == 4105) {
                                                CallBackResultMessage message = (CallBackResultMessage) m;

                                                DeviceUtils.logDebug(
                                                        new StringBuilder("mcssdk-CallBackResultProcessor:")
                                                                .append(message.toString())
                                                                .toString());

                                                MainThread.handler.post(
                                                        new androidx.appcompat.widget.j_2(processor, 5, message));
                                            }

                                            break;

                                        default:
                                            if (m.getType() == 4103) {
                                                DataMessage dataMessage = (DataMessage) m;
                                                // Data messages are dropped when no callback service
                                                // was supplied.
                                                if (service != null) {
                                                    MainThread.handler.post(
                                                            new androidx.fragment.app.f_2(
                                                                    processor, dataMessage, context, service, 1));
                                                }
                                            }

                                            break;
                                    }
                                }
                            }
                        }
                    }
                }

                return;
        }
    }
}
