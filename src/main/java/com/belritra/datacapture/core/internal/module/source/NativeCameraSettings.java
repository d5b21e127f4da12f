package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.core.source.FocusGestureStrategy;
import com.belritra.datacapture.core.source.VideoResolution;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.HashMap;

/**
 * The camera settings as the native side takes them: preferred resolution, focus gesture strategy
 * and the named properties.
 */
@DjinniGenerated
public final class NativeCameraSettings {
    final VideoResolution preferredResolution;
    final FocusGestureStrategy focusGestureStrategy;
    final HashMap<String, Object> properties;

    public NativeCameraSettings(VideoResolution preferredResolution, FocusGestureStrategy focusGestureStrategy,
                                HashMap<String, Object> properties) {
        this.preferredResolution = preferredResolution;
        this.focusGestureStrategy = focusGestureStrategy;
        this.properties = properties;
    }

    public VideoResolution getPreferredResolution() {
        return preferredResolution;
    }

    public FocusGestureStrategy getFocusGestureStrategy() {
        return focusGestureStrategy;
    }

    public HashMap<String, Object> getProperties() {
        return properties;
    }
}
