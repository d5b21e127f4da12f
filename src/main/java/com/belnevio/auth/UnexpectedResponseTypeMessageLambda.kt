/*
 * Supplies, when invoked, text naming an unexpected FIDO2 response's runtime class.
 */
package com.belnevio.auth

import com.google.android.gms.fido.fido2.api.common.AuthenticatorResponse

private class UnexpectedResponseTypeMessageLambda(val response: AuthenticatorResponse) : () -> String {
 /**
  * Anonymous or local classes have no qualified name, so this shows null.
  */
 override fun invoke(): String = "Unexpected FIDO2 response type: ${response::class.qualifiedName}"
}
