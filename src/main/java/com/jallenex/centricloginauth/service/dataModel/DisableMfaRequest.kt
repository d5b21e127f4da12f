/*
 * Holds three strings, each defaulting to empty so any can be left out.
 */
package com.jallenex.centricloginauth.service.dataModel

data class DisableMfaRequest(
    val title: String = "",
    val familyName: String = "",
    val emailAddress: String = "",
)
