package atd.transaction

import atd.values.PeriodicValue

/**
 * An opaque key input of atd.json.JsonConverter.dispatch. The routine the dispatcher picks does
 * not depend on its value.
 */
object TransactionSeed {
    private val value = PeriodicValue(5731480, 593004211)

    /** A random value redrawn once every 5731480 calls. */
    @JvmStatic
    fun transactionSeed(): Int = value.nextValue()
}
