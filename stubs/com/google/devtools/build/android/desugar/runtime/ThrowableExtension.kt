// Stand-in for the desugar runtime's ThrowableExtension (the class was injected by the old desugar
// tool and is in no artifact): only the members this app calls. Both print the stack trace.
package com.google.devtools.build.android.desugar.runtime

object ThrowableExtension {
    @JvmStatic
    fun printStackTrace(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /** The shrunk name of printStackTrace. */
    @JvmStatic
    fun a(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
