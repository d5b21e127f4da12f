package com.jallenex.mobile.uicomponent.utility;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * A custom {@link ImageSpan} that centers an image vertically on the text line
 * and adds horizontal margins around it.
 */
public class CustomImageSpan extends ImageSpan {
    /**
     * Extra horizontal space in pixels, added before the image and counted in the span width.
     */
    private final int marginLeft;
    private final int marginRight;

    /**
     * Creates a {@link CustomImageSpan} with no margins.
     *
     * @param drawable The drawable to display.
     */
    public CustomImageSpan(Drawable drawable) {
        this(drawable, 0, 0);
    }

    public CustomImageSpan(@NonNull Drawable drawable, int marginLeft, int marginRight) {
        super(drawable);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    /**
     * Draws the image vertically centered on the text line, shifted right by the left margin.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float left = marginLeft + x;
        // Vertical middle of the text line: baseline plus descent minus half the font height.
        // Example: y=100, ascent=-40, descent=10 gives 100+10-25=85.
        float translateY = y + fm.descent - (fm.descent - fm.ascent) / 2;
        // Half the drawable's height, so subtracting it puts the image's middle on the text
        // middle, not its top.
        float translateX = (b.getBounds().bottom - b.getBounds().top) / 2;

        // Move the canvas so that the image's center lines up with the center of the text.
        canvas.translate(left, translateY - translateX);

        // Draw the image with the adjusted position.
        b.draw(canvas);
        // Restore undoes the translate so later spans draw at the original origin.
        canvas.restore();
    }

    /**
     * Calculates the size of the image. The width is calculated to respect any margins,
     * and the vertical metrics are adjusted based on the image height
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // fm is null when only the width is wanted; the line metrics are changed only when the
        // layout asks for them.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int centerY = (fmPaint.ascent + fontHeight / 2);
            int halfHeight = (rect.bottom - rect.top) / 2;

            // Ascent and descent are set symmetrically around the font centre so the line grows
            // just enough to fit a taller image. Example: ascent=-40, descent=10, image 60 high
            // gives centre -15, ascent -45, descent 15.
            fm.ascent = fm.top = centerY - halfHeight;
            fm.descent = fm.bottom = centerY + halfHeight;
        }

        // Width uses bounds.right, so it assumes the bounds start at left 0.
        return marginLeft + rect.right + marginRight;
    }
}
