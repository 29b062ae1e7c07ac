/*
 * Receives data push messages, reads the topic field of their JSON content and routes them: bind
 * and unbind results become a WECHAT_BIND_NOTIFY broadcast carrying an integer bindResult code,
 * and address pushes go to handlePushContent, which turns a recent enough point into a navigation
 * Notion run on the engine held by PushTraceManager. processMessage calls the superclass handler
 * first and logs any parse or dispatch exception instead of rethrowing it. Its finally block calls
 * KillSelfAspect on every path. Topics other than these three are ignored.
 */
package com.oplus.travelengine.pushmanager.push;

import android.content.Context;
import android.os.Bundle;

import trace.PushTraceManager;
import app.broadcast.BroadcastPayload;
import app.broadcast.DataBroadcastManager;
import app.bridge.CallbackDispatcher;
import common.ExtraKeys;
import config.AppKeys;
import engine.NotionEngine;
import app.travel.util.TravelLog;

import com.google.gson.Gson;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.oplus.travelengine.aspectj.KillSelfAspect;
import com.oplus.travelengine.common.entity.Action;
import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.common.entity.Notion;
import com.oplus.travelengine.weixinagnet.entity.BindStatus;
import com.oplus.travelengine.weixinagnet.entity.PushContent;
import com.oplus.travelengine.weixinagnet.entity.WxStdSendPoiReq;

import java.util.HashMap;

import org.json.JSONObject;

public final class PushService extends DataMessageCallbackService {
    public static final int mode = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        TravelLog.debug("PushService", "push service create");
    }

    @Override
    public final void processMessage(Context context, DataMessage dataMessage) {
        try {
            TravelLog.debug("PushService", "processMessage");
            dataMessage.toString();
            super.processMessage(context, dataMessage);
            try {
                String content = dataMessage.getContent();
                // getString throws when the content has no topic field, so such a push ends in the
                // catch below with only an error log line.
                JSONObject jsonObject = new JSONObject(content);
                String topic = jsonObject.getString("topic");
                TravelLog.debug("PushService", "push topic: " + topic);
                if (topic != null) {
                    // The branch is chosen by the hash first and then confirmed with equals, so
                    // each hash value is paired with one topic string, and a different string that
                    // collides on the hash falls through with no action.
                    int hashCode = topic.hashCode();
                    if (hashCode != -1147692044) {
                        if (hashCode != -840745386) {
                            if (hashCode == 3023933 && topic.equals("bind")) {
                                // The whole message content is parsed as BindStatus, so the result
                                // flag is read from the top level of the same JSON that carries
                                // the topic.
                                BindStatus bindStatus = new Gson().fromJson(content, BindStatus.class);
                                if (bindStatus == null) {
                                    TravelLog.debug("PushService", "bind status is null");
                                } else {
                                    TravelLog.debug("PushService", "push bind result: " + bindStatus.isResult());
                                    Bundle bindResultBundle = new Bundle();
                                    // Success and failure map to two different bindResult codes on
                                    // the same broadcast, so the receiver tells them apart by the
                                    // integer alone.
                                    if (bindStatus.isResult()) {
                                        bindResultBundle.putInt("bindResult", 14);
                                    } else {
                                        bindResultBundle.putInt("bindResult", 15);
                                    }
                                    DataBroadcastManager.sendData(context, BroadcastPayload.WECHAT_BIND_NOTIFY, bindResultBundle, AppKeys.getKey("OCAR"));
                                }
                            }
                        } else if (topic.equals("unbind")) {
                            BindStatus bindStatus2 = new Gson().fromJson(content, BindStatus.class);
                            if (bindStatus2 == null) {
                                TravelLog.debug("PushService", "unbind status is null");
                            } else {
                                TravelLog.debug("PushService", "push unbind result: " + bindStatus2.isResult());
                                // Unlike bind, a failed unbind sends no broadcast, and only the
                                // log line above records it.
                                if (bindStatus2.isResult()) {
                                    Bundle unBindResultBundle = new Bundle();
                                    unBindResultBundle.putInt("bindResult", 16);
                                    DataBroadcastManager.sendData(context, BroadcastPayload.WECHAT_BIND_NOTIFY, unBindResultBundle, AppKeys.getKey("OCAR"));
                                }
                            }
                        }
                    } else if (topic.equals("address")) {
                        handlePushContent(content);
                    }
                }
            } catch (Exception e) {
                TravelLog.error("PushService", "process message exception, " + e.getMessage());
            }
        } finally {
            // Because it sits in finally, this runs after every message, including ones that threw
            // or had an unknown topic.
            KillSelfAspect.aspectOf().doKillSelf();
        }
    }

    /**
     * Needs no service instance: it parses the raw content string as a PushContent and either ends
     * the push trace as failed when the push is stale, or builds and executes the navigation
     * request.
     */
    public static void handlePushContent(String content) {
        PushContent pushContent = new Gson().fromJson(content, PushContent.class);
        if (pushContent == null) {
            TravelLog.debug("PushService", "push content is null");
            return;
        }
        // Both values are milliseconds. A push stamped 1200 ms ago gives 1200 and is handled, one
        // stamped 4500 ms ago gives 4500 and is dropped, and a timestamp ahead of the device clock
        // gives a negative value, which also passes.
        long receiptTime = System.currentTimeMillis() - pushContent.getTimestamp();
        // Address pushes older than three seconds are dropped
        if (receiptTime > 3000) {
            TravelLog.debug("PushService", "push address message time out, time: " + receiptTime);
            // Only the stale path ends the trace in this method, and it marks it with false.
            PushTraceManager.getInstance().endTrace(pushContent.getIlinkTraceId(), false);
        } else {
            PushTraceManager manager = PushTraceManager.getInstance();
            // resultCallback wraps the PushContent and is itself wrapped by the second dispatcher
            // handed to engine.execute.
            CallbackDispatcher resultCallback = new CallbackDispatcher(5, pushContent);
            WxStdSendPoiReq wxStdSendPoiReq = pushContent.getWxStdSendPoiReq();
            if (wxStdSendPoiReq == null) {
                TravelLog.error("WxAgent", "wxStdSendPoiReq null pointer");
            } else {
                // The point's name and coordinates go into an AddressInfo, with latitude and
                // longitude stored as strings.
                AddressInfo info = new AddressInfo();
                info.setAddress(wxStdSendPoiReq.getName());
                info.setCoordType("gcj02");
                info.setLatitude(String.valueOf(wxStdSendPoiReq.getLatitude()));
                info.setLongitude(String.valueOf(wxStdSendPoiReq.getLongitude()));
                Notion notion = new Notion();
                HashMap<String, Object> extras = new HashMap<>(2);
                extras.put(ExtraKeys.ADDRESS_INFO, info);
                notion.setExtras(extras);
                Action action = new Action();
                action.setAction("OCAR_NAVI");
                notion.setFinalAction(action);
                // The engine is taken from the trace manager. If it has not been set, the request
                // is only logged and nothing runs.
                NotionEngine engine = (NotionEngine) manager.engine;
                if (engine != null) {
                    engine.setSource("WechatIOT_" + AppKeys.getKey("WECHAT"));
                    engine.execute(notion, new CallbackDispatcher(8, resultCallback));
                } else {
                    TravelLog.error("WxAgent", "load engine error, engine is null");
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        TravelLog.debug("PushService", "push service destroy");
        super.onDestroy();
    }
}
