/*
 * Holds a fixed lookup from numeric result codes to readable messages. Code 0 means success, and
 * the others cover network, cloud and device-binding failures.
 */
package app.errors;

import java.util.Map;

public abstract class ErrorCodes {
    /**
     * Map.ofEntries yields an unmodifiable map and rejects duplicate keys, so each code appears
     * once.
     */
    public static final Map MESSAGES = Map.ofEntries(
        Map.entry(400, "Invoked when a network exception occurred talking to the server or when an unexpected exception\n occurred creating the request or processing the response"), Map.entry(0, "Http request success"), Map.entry(500, "Travel cloud error"), Map.entry(1000, "Register device sn failed in cloud"), Map.entry(1001, "Get binding ticket failed from cloud"), Map.entry(1002, "Get unbinding ticket failed from cloud"), Map.entry(1003, "Check binding status failed"));
}
