package com.belritra.datacapture.id.internal.module;

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * A capture backend, implemented on the Java side and driven from native code: it takes the
 * settings and the frames and hands back the last result, issue or error.
 */
@DjinniGenerated
public abstract class NativeIdCaptureBackend {
    public abstract NativeIdCaptureBackendInitializationError updateSettings(NativeIdCaptureSettings settings);

    public abstract void processFrame(NativeImageBuffer imageBuffer);

    public abstract NativeCapturedId getLastResult();

    public abstract NativeLocalizedOnlyId getLocalizedOnlyId();

    public abstract NativeIdCaptureIssue getLastIssue();

    public abstract NativeIdCaptureBackendError getLastError();

    public abstract void reset(boolean hardReset);

    public abstract void setDetectionOnlyMode(boolean detectionOnlyMode);

    public abstract void dispose();
}
