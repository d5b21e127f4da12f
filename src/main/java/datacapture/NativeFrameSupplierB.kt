/*
 * Each invocation converts the held native frame data through the mapper, or yields null.
 */
package datacapture

import bridge.NativeMapper
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

class NativeFrameSupplierB(private val frameData: NativeFrameData?) : () -> Any? {
    override fun invoke(): Any? {
        return frameData?.let(NativeMapper::toFrameData)
    }
}
