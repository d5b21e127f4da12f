/*
 * Each call maps the stored native frame data and returns null when none was given.
 */
package datacapture

import bridge.NativeMapper
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

class NativeFrameSupplierA(private val frameData: NativeFrameData?) : () -> Any? {
    override fun invoke(): Any? {
        return frameData?.let(NativeMapper::toFrameData)
    }
}
