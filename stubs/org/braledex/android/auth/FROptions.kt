// Stand-in for the auth SDK's options FROptions (org.braledex.android.auth is not served by any
// registry): only the members this app calls. The options hold the values they are built with.
package org.braledex.android.auth

class FROptions(
    val server: Server,
    /** The OAuth client settings. */
    val oauth: OAuth,
    val service: Service = Service(),
) {
    /** Where the auth server is and which realm the journeys run in. */
    data class Server(val url: String, val realm: String)

    /** The OAuth client, known by its id. */
    data class OAuth(val oauthClientId: String)
}
