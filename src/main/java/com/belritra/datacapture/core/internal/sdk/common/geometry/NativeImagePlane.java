package com.belritra.datacapture.core.internal.sdk.common.geometry;

import com.belritra.datacapture.core.common.graphic.Channel;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * One plane of a native image buffer: the channel it holds.
 */
@DjinniGenerated
public final class NativeImagePlane {
    /*package*/ final Channel channel;

    public NativeImagePlane(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
