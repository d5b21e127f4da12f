/*
 * Registers a CoreModule, then passes the context to a_2.a. Only after that does it call b_2.a
 * with two fixed strings; the calls run in this order.
 */
package app.init

import android.content.Context
import com.belritra.datacapture.core.internal.sdk.init.a_2
import com.belritra.datacapture.core.internal.sdk.init.b_2
import modules.CoreModule
import registry.ModuleRegistry

internal object SdkSetup {
    @JvmStatic
    fun initialize(context: Context) {
        ModuleRegistry.register(CoreModule())
        a_2.a(context)

        b_2.a(context).a("sdc-id", "sdc-idtext")
    }
}
