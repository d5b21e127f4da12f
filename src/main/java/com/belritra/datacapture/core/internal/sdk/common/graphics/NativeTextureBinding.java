package com.belritra.datacapture.core.internal.sdk.common.graphics;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * An OpenGL texture handed to the native side: its texture target (e.g. GL_TEXTURE_2D) and its
 * texture name.
 */
@DjinniGenerated()
public final class NativeTextureBinding {
    final int target;

    final int textureId;

    public NativeTextureBinding(int target, int textureId) {
        this.target = target;
        this.textureId = textureId;
    }

    public int getTarget() {
        return this.target;
    }

    public int getTextureId() {
        return this.textureId;
    }

    @Override
    public String toString() {
        return "NativeTextureBinding{" + "target=" + target + "," + "textureId=" + textureId + "}";
    }
}
