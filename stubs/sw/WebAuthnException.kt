// Stand-in for the auth SDK's WebAuthn exception (the auth SDK is not served by any registry): it
// carries the FIDO2 error code with its message.
package sw

import com.google.android.gms.fido.fido2.api.common.ErrorCode

class WebAuthnException(private val code: ErrorCode, message: String?) : Exception(message) {

    /** The FIDO2 error code. */
    fun a(): ErrorCode = code
}
