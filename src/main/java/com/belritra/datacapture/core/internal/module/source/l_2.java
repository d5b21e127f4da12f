package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.core.internal.sdk.source.JavaCameraFrameData;
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData;

import java.util.ArrayDeque;

/**
 * The pool of free native frame buffers of one camera (shrunk name kept as the code names it):
 * a is its capacity, b the free buffers; a frame is taken with pop and given back with push while
 * the pool holds fewer than a.
 */
public final class l_2 {
    public final int a;
    public final ArrayDeque<NativeCameraFrameData> b = new ArrayDeque<>();

    public l_2(int capacity) {
        this.a = capacity;
        // The pool starts full: capacity buffers, each free until a camera image takes it.
        for (int i = 0; i < capacity; i++) {
            this.b.push(new JavaCameraFrameData());
        }
    }
}
