package camera

import kotlin.jvm.internal.Ref

/**
 * Given to the preview data source (b_2.dispatch) with the timestamp of a camera image: writes
 * into ref how far the newest preview (capture start) timestamp lies after the image's, in
 * nanoseconds, i.e. the delay between the YUV image and the preview.
 */
class TimestampSetter(private val ref: Ref.LongRef, private val timestamp: Long) : (Long) -> Unit {
    override fun invoke(previewTimestamp: Long) {
        ref.element = previewTimestamp - timestamp
    }
}
