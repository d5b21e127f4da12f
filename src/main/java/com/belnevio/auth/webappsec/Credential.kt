package com.belnevio.auth.webappsec

/**
 * A credential as the Credential Management spec describes it: its id and type, and whether
 * conditional mediation was available when it was obtained.
 */
interface Credential {
    val id: String
    val type: String
    val conditionalMediationAvailable: Boolean?
}
