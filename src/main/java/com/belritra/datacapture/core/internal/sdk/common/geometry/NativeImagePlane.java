package com.belritra.datacapture.core.internal.sdk.common.geometry;

import com.belritra.datacapture.core.common.graphic.Channel;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.nio.ByteBuffer;

/**
 * One plane of a native image buffer: the channel it holds, how it is subsampled against the full
 * image, its row and pixel strides in bytes, and its bytes.
 */
@DjinniGenerated
public final class NativeImagePlane {
    /*package*/ final Channel channel;

    /*package*/ final int subsamplingRows;

    /*package*/ final int subsamplingColumns;

    /*package*/ final int rowStride;

    /*package*/ final int pixelStride;

    /*package*/ final ByteBuffer data;

    public NativeImagePlane(Channel channel, int subsamplingRows, int subsamplingColumns,
            int rowStride, int pixelStride, ByteBuffer data) {
        this.channel = channel;
        this.subsamplingRows = subsamplingRows;
        this.subsamplingColumns = subsamplingColumns;
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
        this.data = data;
    }

    public Channel getChannel() {
        return channel;
    }

    public int getSubsamplingRows() {
        return subsamplingRows;
    }

    public int getSubsamplingColumns() {
        return subsamplingColumns;
    }

    public int getRowStride() {
        return rowStride;
    }

    public int getPixelStride() {
        return pixelStride;
    }

    public ByteBuffer getData() {
        return data;
    }
}
