package cloud;

import android.os.SystemProperties;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the travel cloud: a server on loopback (url() is its address, for the setting
 * travelcloud.url) that keeps each car unit's bind state and the app's push id for it, issues bind QR
 * codes that expire, checks each request's signature (HMAC-SHA256 of timestamp and deviceSN, keyed by
 * the setting travelcloud.secret), records the results of address pushes, and queues the pushes it
 * sends to the app ({push id, content}) for the push service to deliver. Answers are
 * {code, msg, data}: code 0, or SIGN_ERROR, NOT_BOUND.
 */
public final class TravelCloud {
    public static final int SIGN_ERROR = 401;
    public static final int NOT_BOUND = 404;
    private static final String PATH = "/api/core/v1/travel/device-info/";
    public final Map<String, Boolean> pushResults = new ConcurrentHashMap<>();
    public final BlockingQueue<String[]> pushes = new LinkedBlockingQueue<>();
    public volatile boolean travelEngineFeature = true;
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final long qrLifetimeMillis;
    private final HttpServer server;

    private static final class Device {
        final String deviceSN;
        volatile boolean bound;
        volatile String regId;
        volatile String ticket;
        volatile long ticketExpiry;

        Device(String deviceSN) {
            this.deviceSN = deviceSN;
        }
    }

    public TravelCloud(long qrLifetimeMillis) throws IOException {
        this.qrLifetimeMillis = qrLifetimeMillis;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public boolean isBound(String deviceSN) {
        Device device = devices.get(deviceSN);
        return device != null && device.bound;
    }

    /** The chat app scanning a bind QR code: its car unit is bound while the code lasts; the outcome is pushed (topic bind). */
    public boolean scan(String qrCodeUrl) {
        String ticket = qrCodeUrl.substring(qrCodeUrl.indexOf("ticket=") + 7);
        for (Device device : devices.values()) {
            if (ticket.equals(device.ticket)) {
                device.ticket = null;
                device.bound = System.currentTimeMillis() <= device.ticketExpiry;
                push(device, "bind", device.bound);
                return device.bound;
            }
        }
        return false;
    }

    /** The chat app sending a place to the car unit: an address push; returns its trace id. */
    public String sendAddress(String deviceSN, String name, double latitude, double longitude) {
        JsonObject place = new JsonObject();
        place.addProperty("name", name);
        place.addProperty("latitude", latitude);
        place.addProperty("longitude", longitude);
        JsonObject content = new JsonObject();
        String traceId = UUID.randomUUID().toString();
        content.addProperty("topic", "address");
        content.addProperty("ilink_trace_id", traceId);
        content.addProperty("timestamp", System.currentTimeMillis());
        content.add("params", place);
        pushes.add(new String[]{devices.get(deviceSN).regId, content.toString()});
        return traceId;
    }

    private void push(Device device, String topic, boolean result) {
        JsonObject content = new JsonObject();
        content.addProperty("topic", topic);
        content.addProperty("result", result);
        pushes.add(new String[]{device.regId, content.toString()});
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(exchange, 400, null);
            return;
        }
        if (!name.matches("bind/qr|bindStatus|unbind/reset|update/regId|opush/result")) {
            reply(exchange, 404, null);
            return;
        }
        if (!signed(body)) {
            reply(exchange, 200, answer(SIGN_ERROR, "sign error", null));
            return;
        }
        Device device = devices.computeIfAbsent(body.get("deviceSN").getAsString(), Device::new);
        JsonObject data = new JsonObject();
        switch (name) {
            case "bind/qr":
                device.ticket = UUID.randomUUID().toString();
                device.ticketExpiry = System.currentTimeMillis() + qrLifetimeMillis;
                data.addProperty("qrCodeUrl", url() + "/bind?ticket=" + device.ticket);
                data.addProperty("expireTime", qrLifetimeMillis / 1000);
                break;
            case "bindStatus":
                data.addProperty("bindStatus", device.bound);
                data.addProperty("travelEngineFeature", travelEngineFeature);
                break;
            case "unbind/reset":
                if (!device.bound) {
                    reply(exchange, 200, answer(NOT_BOUND, "device not bound", null));
                    return;
                }
                device.bound = false;
                push(device, "unbind", true);
                break;
            case "update/regId":
                device.regId = body.get("regId").getAsString();
                break;
            default:
                pushResults.put(body.get("ilink_trace_id").getAsString(), body.get("result").getAsBoolean());
        }
        reply(exchange, 200, answer(0, "success", data.size() == 0 ? null : data));
    }

    private static boolean signed(JsonObject body) {
        JsonElement sign = body.get("sign");
        if (sign == null || !body.has("timestamp") || !body.has("deviceSN")) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SystemProperties.get("travelcloud.secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal(("timestamp=" + body.get("timestamp").getAsString() + "&deviceSN=" + body.get("deviceSN").getAsString())
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : expected) {
                hex.append(String.format("%02x", b));
            }
            return MessageDigest.isEqual(hex.toString().getBytes(StandardCharsets.UTF_8), sign.getAsString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }

    private static JsonObject answer(int code, String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
