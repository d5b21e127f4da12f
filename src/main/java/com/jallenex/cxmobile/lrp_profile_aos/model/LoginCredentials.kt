/*
 * Immutable value that pairs a member ID with its access token.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class LoginCredentials(val memberId: String, val accessToken: String)
