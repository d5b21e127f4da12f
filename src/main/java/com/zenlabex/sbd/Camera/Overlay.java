/*
 * Draws a dimmed, rounded backdrop over the whole view and then erases a rounded window at the
 * stored rect, so the area beneath shows through. The rect starts empty, so no window appears
 * until setRect supplies one; setRect only stores it, so the new window shows on the next redraw.
 */
package com.zenlabex.sbd.Camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Overlay extends View {
    private Paint paint = new Paint();
    private Paint transparentPaint = new Paint();
    private Rect rect = new Rect(0, 0, 0, 0);
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private static final int TRANSPARENCY = 190;

    public Overlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A software layer lets the CLEAR mode erase pixels of this view's own layer rather than
        // leave an opaque patch.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Half transparent RoundRect as canvas background
        this.paint.setColor(Color.rgb(15, 15, 15));
        // 190 of 255 makes the backdrop about 75% opaque.
        this.paint.setAlpha(TRANSPARENCY);

        // Apply 20,20 roundness for the corners of main drawer
        canvas.drawRoundRect(0, 0, canvas.getWidth(), canvas.getHeight(), 20, 20, this.paint);

        // Full transparent RoundRect to erase the canvas background from center of main RoundRect
        this.transparentPaint.setAlpha(255);
        // CLEAR ignores the paint colour and wipes every pixel the shape covers to fully
        // transparent.
        this.transparentPaint.setXfermode(this.xfermode);
        canvas.drawRoundRect(new RectF(this.rect.left, this.rect.top, this.rect.right, this.rect.bottom),
                20, 20, this.transparentPaint);
    }

    // Sets the margins of the Overlay element
    public void setMargins(int left, int top, int right, int bottom) {
        // With any other params type the call does nothing, not even a relayout.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(left, top, right, bottom);
            requestLayout();
        }
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
