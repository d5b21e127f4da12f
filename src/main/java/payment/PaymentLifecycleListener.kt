/*
 * Callbacks that give a payment handler a Context to set up, release and display itself.
 */
package payment

import android.content.Context

interface PaymentLifecycleListener {
    fun initialize(context: Context)

    fun release(context: Context)

    fun display(context: Context, isFirst: Boolean)
}
