/*
 * Holds a JWE string in a Serializable wrapper with a fixed serialVersionUID.
 */
package app.security2

import java.io.Serializable

class JweToken(private var jwe: String) : Serializable {
    companion object {

        /**
         * serialVersionUID
         */
        private const val serialVersionUID = 2107847338260027962L
    }
}
