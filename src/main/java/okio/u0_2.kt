// Shrunk name kept by the app's files (okio.u0_2, not a class of the okio library): the throw that
// app.protocol.ProtocolMatcher calls when its required argument is null.
package okio

object u0_2 {
    @JvmStatic
    fun a(): Nothing = throw IllegalArgumentException()
}
