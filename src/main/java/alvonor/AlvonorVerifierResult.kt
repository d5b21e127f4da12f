package alvonor

import com.belritra.datacapture.id.internal.module.verification.NativeAlvonorBarcodeVerifierResult

/**
 * Only wrap creates instances; it stores the given native result as is.
 */
class AlvonorVerifierResult private constructor(private val nativeImpl: NativeAlvonorBarcodeVerifierResult) {
    companion object {
        fun wrap(nativeImpl: NativeAlvonorBarcodeVerifierResult): AlvonorVerifierResult =
            AlvonorVerifierResult(nativeImpl)
    }
}
