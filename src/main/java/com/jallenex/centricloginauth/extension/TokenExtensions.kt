package com.jallenex.centricloginauth.extension

import com.auth0.android.jwt.JWT
import org.braledex.android.auth.AccessToken
import org.braledex.android.auth.a_2

/**
 * Returns an empty string, never null, when the token has no member-number claim; the JWT parse
 * itself is not guarded.
 */
fun a_2.getMemberNumber() = JWT(this.value).getClaim(a_2.PAYLOAD_MEMBER_NUMBER).asString() ?: ""

val a_2.b_2.PAYLOAD_MEMBER_NUMBER: String
    get() = "memberNumber"

val a_2.b_2.PAYLOAD_SUB: String
    get() = "sub"

/** The name of the claim that holds the token's subject. */
fun AccessToken.Companion.getSubClaim(): String = a_2.PAYLOAD_SUB
