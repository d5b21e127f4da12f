/*
 * Abstract converter that turns a NativeImageBuffer into JPEG-encoded bytes.
 */
package com.belritra.datacapture.core.internal.sdk.common.geometry;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

@DjinniGenerated
public abstract class NativeImageConverterInstance {
    public abstract byte[] convertToJpeg(NativeImageBuffer imageBuffer);
}
