package com.belritra.datacapture.core.internal.sdk.init

import android.content.Context

/**
 * Loads the capture SDK's native libraries (shrunk name kept as the code names it): b_2.a(context)
 * gives the loader, whose a(names) loads each library by name, in order, once per process. A
 * library that can't be loaded fails the call.
 */
class b_2 private constructor(private val context: Context) {

    fun a(vararg libraryNames: String) {
        for (name in libraryNames) {
            synchronized(loaded) {
                if (name !in loaded) {
                    System.loadLibrary(name)
                    loaded.add(name)
                }
            }
        }
    }

    companion object {
        private val loaded = HashSet<String>()

        @JvmStatic
        fun a(context: Context): b_2 = b_2(context.applicationContext ?: context)
    }
}
