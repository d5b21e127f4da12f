@file:JvmName("AamvaInitializer")

package verification2

private const val AAMVA_INITIALIZER_CLASS =
    "com.belritra.datacapture.idaamvabarcodeverification.internal.sdk.AamvaBarcodeVerificationInitializer"

/**
 * Initializes the AAMVA barcode verification library through reflection, if it is on the classpath.
 */
fun initialize() {
    // Only a missing class is swallowed; a missing init method or a failing init still throws.
    try {
        val clazz: Class<*> = Class.forName(AAMVA_INITIALIZER_CLASS)
        val initMethod = clazz.getMethod("init")
        // Null receiver, so init must be static.
        initMethod.invoke(null)
    } catch (e: ClassNotFoundException) {
        // Ignore, the library is not on the classpath
    }
}
