package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * A toast hint from the native core: its text and how it is drawn. Two toast hints with the same
 * text and style are equal (ToastHintWrapper keys maps by this).
 */
@DjinniGenerated()
public final class NativeToastHint {
    final String text;

    final NativeHintStyle hintStyle;

    public NativeToastHint(String text, NativeHintStyle hintStyle) {
        this.text = text;
        this.hintStyle = hintStyle;
    }

    public String getText() {
        return this.text;
    }

    public NativeHintStyle getHintStyle() {
        return this.hintStyle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NativeToastHint)) return false;
        NativeToastHint other = (NativeToastHint) obj;
        return java.util.Objects.equals(this.text, other.text)
                && java.util.Objects.equals(this.hintStyle, other.hintStyle);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.text, this.hintStyle);
    }
}
