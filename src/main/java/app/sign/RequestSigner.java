/*
 * Builds the canonical text from the pairs in the given order, then returns its HMAC-SHA256 as
 * lowercase hex.
 */
package app.sign;

import android.os.SystemProperties;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs travel cloud requests: the hex HMAC-SHA256 of the name=value pairs joined by '&', keyed by
 * the secret the app shares with the cloud (setting travelcloud.secret); empty without a secret.
 */
public final class RequestSigner {
    /**
     * Volatile, so a value written by one thread is seen by the others.
     */
    public static volatile RequestSigner instance;

    public RequestSigner(int kind) {
    }

    public String sign(ArrayList<String[]> pairs) {
        StringBuilder text = new StringBuilder();
        for (String[] pair : pairs) {
            // Pairs [["a","1"],["b","2"]] give "a=1&b=2"; order is kept and nothing is escaped or
            // sorted.
            text.append(text.length() == 0 ? "" : "&").append(pair[0]).append('=').append(pair[1]);
        }
        // SystemProperties.get returns an empty string when the property is unset.
        String secret = SystemProperties.get("travelcloud.secret");
        if (secret.isEmpty()) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two hex digits, so the 32-byte MAC gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a bad key surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
