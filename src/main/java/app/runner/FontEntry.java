/*
 * Describes one font file that a provider returned: its URI, its face attributes and the
 * provider's result code. All fields are final.
 */
package app.runner;

import android.net.Uri;

/** One font file that a font provider returned: where to read it, its face and its result code. */
public final class FontEntry {
    public final Uri uri;
    /**
     * The face's index inside a font collection file; a single-face file uses 0.
     */
    public final int ttcIndex;
    /**
     * The numeric weight, for example 400 for regular or 700 for bold.
     */
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontEntry(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
