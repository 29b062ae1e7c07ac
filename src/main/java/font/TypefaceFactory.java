/*
 * Picks one font from a provider's result and opens it as a Typeface. Each font is scored by its
 * weight's distance from 400, or 700 when bold is asked, plus 2 when its italic flag differs. The
 * lowest score wins, and on a tie the earlier font is kept.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import app.runner.FontEntry;

/** Makes a typeface from the font files a provider returned, taking the one closest to the style asked. */
public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFontInfo(Context context, FontEntry[] fonts, int style) {
        if (fonts.length < 1) return null;
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontEntry font : fonts) {
            // For example, asking BOLD|ITALIC (700, italic) from an upright 700 and an italic 400
            // scores 2 and 300, so the upright bold wins.
            int score = Math.abs(font.weight - weight) + (font.italic == italic ? 0 : 2);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        // A URI that cannot be opened, or a file the builder rejects, gives null instead of a
        // typeface.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(best.uri, "r")) {
            if (fd == null) return null;
            return new Typeface.Builder(fd.getFileDescriptor()).setTtcIndex(best.ttcIndex)
                    .setWeight(best.weight).setItalic(best.italic).build();
        } catch (Exception e) {
            return null;
        }
    }
}
