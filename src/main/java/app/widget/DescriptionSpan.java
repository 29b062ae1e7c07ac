/*
 * Draws two lines in place of the spanned characters: the main text, with the smaller sub text
 * below it. The constructor sizes both paints for the current font scale and measures each line.
 * It ellipsizes any line wider than width, so the stored widths always match the drawn strings.
 * draw centres the pair vertically within height and centres the narrower line against the wider
 * one. getSize reports the wider width.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.oplus.travelengine.R;

import support.FontScales;

/**
 * Compose description text and sub text.
 */
public final class DescriptionSpan extends ReplacementSpan {
    public int textWidth;
    public int subWidth;
    public String text;
    public String subText;
    public final TextPaint paint;
    public TextPaint subPaint;
    public final boolean alignRight;
    public final int height;
    public float topMargin;

    public DescriptionSpan(Context context, String text, String subText, int width, int height, int color,
            TextPaint textPaint, boolean alignRight) {
        super();

        this.text = text;
        this.subText = subText;
        this.height = height;
        this.alignRight = alignRight;

        // Copying the paint keeps the size and colour changes below off the caller's paint.
        paint = new TextPaint(textPaint);

        float fontScale = context.getResources().getConfiguration().fontScale;

        int textSize = context.getResources().getDimensionPixelSize(R.dimen.coui_btn_desc_text_size);
        int subTextSize = context.getResources().getDimensionPixelSize(R.dimen.coui_btn_desc_sub_text_size);
        int textSizeResult = (int) FontScales.suitableSize(textSize, fontScale, 2);
        int subTextSizeResult = (int) FontScales.suitableSize(subTextSize, fontScale, 2);

        paint.setTextSize(textSizeResult);
        paint.setColor(color);

        // The sub paint is copied after the main size and colour are set, so only its text size
        // really differs.
        subPaint = new TextPaint(paint);
        subPaint.setTextSize(subTextSizeResult);
        subPaint.setColor(color);
        subWidth = (int) subPaint.measureText(subText);
        textWidth = (int) paint.measureText(text);

        topMargin = context.getResources().getDimensionPixelSize(R.dimen.coui_btn_desc_top_margin);

        // Only lines wider than width are shortened and re-measured; a line at or under width is
        // kept as given.
        if (subWidth > width) {
            this.subText = ellipsize(subText, width, subPaint);
            subWidth = (int) subPaint.measureText(this.subText);
        }
        if (textWidth > width) {
            this.text = ellipsize(text, width, paint);
            textWidth = (int) paint.measureText(this.text);
        }
    }

    /**
     * Truncates text to a single line of the given width, ending with an ellipsis.
     */
    public static String ellipsize(String text, int width, TextPaint paint) {
        String result = "";
        // Empty text or a negative width yields an empty string, which then measures as zero
        // width.
        if (!TextUtils.isEmpty(text) && width >= 0) {
            StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setMaxLines(1)
                    .setEllipsize(TextUtils.TruncateAt.END).build();
            return staticLayout.getText().toString();
        }
        return result;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int startIndex, int endIndex, float x,
            int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt subFontMetricsInt = subPaint.getFontMetricsInt();
        Paint.FontMetricsInt fontMetricsInt = this.paint.getFontMetricsInt();
        int subTextHeight = subFontMetricsInt.descent - subFontMetricsInt.ascent;
        int textHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // Shifts the baseline down by half the gap between y and the ascent, e.g. y 40 and ascent
        // -30 give 40 - 5 = 35.
        int transY = y - (y - Math.abs(fontMetricsInt.ascent)) / 2;

        int adjustY = 0;
        // Any spare height is split evenly above and below. For example, height 100 with line
        // heights 30 and 20 and margin 10 gives adjustY 20. Content taller than height gets no
        // shift.
        if (height > textHeight + subTextHeight + topMargin) {
            adjustY = (int) ((height - textHeight - subTextHeight - topMargin) / 2);
        }

        // The cast binds before the division, so an 11px space gives 5.
        int spaceWidth = (int) this.paint.measureText(" ") / 2;
        int widthDiff = Math.abs(textWidth - subWidth) / 2;
        // alignRight moves both lines right by half a space; otherwise they move left by the same
        // amount.
        float textX = alignRight ? x - (-spaceWidth) : x - spaceWidth;
        // The narrower line is indented by half the width difference to centre it, e.g. widths 120
        // and 80 give an indent of 20.
        if (textWidth > subWidth) {
            canvas.drawText(text, textX, adjustY + transY, this.paint);
            // The sub baseline sits one sub-line height plus topMargin below the main baseline.
            canvas.drawText(subText, widthDiff + textX, adjustY + transY + subTextHeight + topMargin, subPaint);
        } else {
            canvas.drawText(text, widthDiff + textX, adjustY + transY, this.paint);
            canvas.drawText(subText, textX, adjustY + transY + subTextHeight + topMargin, subPaint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fontMetricsInt) {
        // If either string is empty the span takes no width. The font metrics are never changed,
        // so line height comes from the surrounding text.
        if (TextUtils.isEmpty(subText) || TextUtils.isEmpty(this.text)) {
            return 0;
        }
        return Math.max(subWidth, textWidth);
    }
}
