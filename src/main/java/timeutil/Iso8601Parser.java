/*
 * Provides a shared UTC time zone and two small string helpers: a character test that tolerates
 * out-of-range indexes and a decimal parser for a substring.
 */
package timeutil;

import java.util.TimeZone;

public abstract class Iso8601Parser {
    public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");

    public static boolean charMatchesAt(String text, int index, char expected) {
        // An index at or past the end yields false rather than an exception.
        return index < text.length() && text.charAt(index) == expected;
    }

    public static int parseInt(String text, int beginIndex, int endIndex) {
        int pos;
        // Bad bounds throw NumberFormatException rather than an index exception; an empty range
        // returns 0.
        if (beginIndex < 0 || endIndex > text.length() || beginIndex > endIndex) {
            throw new NumberFormatException(text);
        }
        int result = 0;
        if (beginIndex < endIndex) {
            pos = beginIndex + 1;
            int digit = Character.digit(text.charAt(beginIndex), 10);
            if (digit >= 0) {
                // Digits accumulate as a negative value and are negated at the end: "2024" goes
                // -2, -20, -202, -2024 and returns 2024.
                result = -digit;
            } else {
                throw new NumberFormatException("Invalid number: " + text.substring(beginIndex, endIndex));
            }
        } else {
            pos = beginIndex;
        }
        while (pos < endIndex) {
            int next = pos + 1;
            // Character.digit also accepts decimal digits outside ASCII.
            int digit = Character.digit(text.charAt(pos), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + text.substring(beginIndex, endIndex));
            }
            result = (result * 10) - digit;
            pos = next;
        }
        return -result;
    }
}
