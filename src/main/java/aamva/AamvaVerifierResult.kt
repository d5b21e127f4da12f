package aamva

import com.belritra.datacapture.id.internal.module.verification.NativeAamvaBarcodeVerifierResult

/**
 * Only wrap creates instances; it stores the given native result as is.
 */
class AamvaVerifierResult private constructor(private val nativeImpl: NativeAamvaBarcodeVerifierResult) {
    companion object {
        fun wrap(nativeImpl: NativeAamvaBarcodeVerifierResult): AamvaVerifierResult =
            AamvaVerifierResult(nativeImpl)
    }
}
