package com.belritra.datacapture.core.data

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

/**
 * The data of one camera frame as the capture modes and listeners receive it (shrunk name kept as
 * the code names it). b() gives the native frame it wraps; NativeMapper.FrameDataWrapper is the
 * implementation and compares by that frame.
 */
interface a_2 {
    fun b(): NativeFrameData
}
