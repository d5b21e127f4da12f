// Stand-in for Tealium's Expiry (com.tealium.kotlin:kotlin-core is not served by any registry): only
// the members this app calls.
package com.tealium.core.persistence

class Expiry private constructor(val name: String) {
    override fun toString(): String = name

    companion object {
        /** The value never expires. */
        @JvmField
        val FOREVER = Expiry("forever")
    }
}
