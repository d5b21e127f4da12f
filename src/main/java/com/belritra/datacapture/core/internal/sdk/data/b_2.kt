package com.belritra.datacapture.core.internal.sdk.data

/**
 * The preview side of a camera's frames (shrunk name kept as the code names it): a(t) records the
 * timestamp of the newest preview capture; dispatch(setter) hands that timestamp to a setter (the
 * frame processor's TimestampSetter, which matches it to a camera image).
 */
class b_2 {
    @Volatile
    private var previewTimestamp = 0L

    fun a(timestamp: Long) {
        previewTimestamp = timestamp
    }

    fun dispatch(setter: (Long) -> Unit) {
        setter(previewTimestamp)
    }
}
