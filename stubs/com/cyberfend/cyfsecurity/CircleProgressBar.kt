// Stand-in for Akamai Bot Manager's string decoder (Akamai's com.cyberfend SDK is not served by any
// registry; the code names it CircleProgressBar): only the members this app calls. No working
// decoder is written: each function hands its input back unchanged.
package com.cyberfend.cyfsecurity

object CircleProgressBar {
    @JvmStatic
    fun h(input: String?): String? = input

    @JvmStatic
    fun decode(input: String?): String? = input

    @JvmStatic
    fun decodeString(input: String?): String? = input
}
