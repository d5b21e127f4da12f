/*
 * Loads the native library once, when the object is first accessed. A load failure is kept and not
 * thrown.
 */
package app.resources

internal object NativeLibraryLoader {
    private const val TAG = "NativeLibraryLoader"
    private var nativeLibraryLoadError: Error? = null
    private const val libName = "BlinkID"

    init {
        try {
            System.loadLibrary(libName)
        } catch (error: Error) {
            nativeLibraryLoadError = error
        }
    }

    fun checkLoaded() {
        // Rethrows the same stored error on every call; it does nothing if loading succeeded.
        nativeLibraryLoadError?.also { throw it }
    }
}
