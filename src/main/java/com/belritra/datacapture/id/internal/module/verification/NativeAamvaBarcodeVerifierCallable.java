package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Implemented on the Java side: run by native code with the outcome of a pending barcode verification.
 */
@DjinniGenerated
public abstract class NativeAamvaBarcodeVerifierCallable {
}
