package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * How a hint is drawn and placed: where it is anchored, its size, icon, font, colors, corners and
 * line limit (applied by HintPresenter.applyStyle).
 */
@DjinniGenerated()
public final class NativeHintStyle {
    final Anchor anchor;

    final float verticalOffsetRatio;

    final NativeHintWidth hintWidth;

    final NativeHintHeight hintHeight;

    final NativeHintIcon hintIcon;

    final NativeHintFont font;

    final NativeColor textColor;

    final NativeHintAlignment textAlignment;

    final NativeColor backgroundColor;

    final boolean animatedIntoView;

    final NativeHintCornerStyle hintCornerStyle;

    final int maxLines;

    public NativeHintStyle(
            Anchor anchor,
            float verticalOffsetRatio,
            NativeHintWidth hintWidth,
            NativeHintHeight hintHeight,
            NativeHintIcon hintIcon,
            NativeHintFont font,
            NativeColor textColor,
            NativeHintAlignment textAlignment,
            NativeColor backgroundColor,
            boolean animatedIntoView,
            NativeHintCornerStyle hintCornerStyle,
            int maxLines) {
        this.anchor = anchor;
        this.verticalOffsetRatio = verticalOffsetRatio;
        this.hintWidth = hintWidth;
        this.hintHeight = hintHeight;
        this.hintIcon = hintIcon;
        this.font = font;
        this.textColor = textColor;
        this.textAlignment = textAlignment;
        this.backgroundColor = backgroundColor;
        this.animatedIntoView = animatedIntoView;
        this.hintCornerStyle = hintCornerStyle;
        this.maxLines = maxLines;
    }

    public Anchor getAnchor() {
        return this.anchor;
    }

    public float getVerticalOffsetRatio() {
        return this.verticalOffsetRatio;
    }

    public NativeHintWidth getHintWidth() {
        return this.hintWidth;
    }

    public NativeHintHeight getHintHeight() {
        return this.hintHeight;
    }

    public NativeHintIcon getHintIcon() {
        return this.hintIcon;
    }

    public NativeHintFont getFont() {
        return this.font;
    }

    public NativeColor getTextColor() {
        return this.textColor;
    }

    public NativeHintAlignment getTextAlignment() {
        return this.textAlignment;
    }

    public NativeColor getBackgroundColor() {
        return this.backgroundColor;
    }

    public boolean isAnimatedIntoView() {
        return this.animatedIntoView;
    }

    public NativeHintCornerStyle getHintCornerStyle() {
        return this.hintCornerStyle;
    }

    public int getMaxLines() {
        return this.maxLines;
    }
}
