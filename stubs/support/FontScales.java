package support;

/** Stands in for an R8-merged static: a font-size limit (J, here suitableSize). */
public final class FontScales {
    private static final float[] FONT_SCALES = {1f, 1.15f, 1.3f, 1.5f, 1.8f, 2f};

    /** A text size already scaled by fontScale, held to at most the level-th system font scale step. */
    public static float suitableSize(int size, float fontScale, int level) {
        float limit = FONT_SCALES[Math.max(0, Math.min(level, FONT_SCALES.length) - 1)];
        return fontScale <= limit ? size : size / fontScale * limit;
    }
}
