package atd.values

import java.util.Random

/**
 * An opaque integer handed to the SDK's dispatchers beside their key pairs. It is read from a
 * source on the first call and again once every [period] calls; the calls in between return the
 * cached value. The route a dispatcher takes depends only on its key pair, never on this value.
 */
open class PeriodicValue(private val period: Int, private val bound: Int) {
    @JvmField
    var cached: Int = 0

    @JvmField
    var counter: Int = 0

    fun nextValue(): Int {
        val i = counter
        counter = i + 1
        if (i % period == 0) {
            cached = Random().nextInt(bound)
        }
        return cached
    }
}
