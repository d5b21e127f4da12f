/*
 * Tracks the current backend weakly and disposes the previous one whenever a replacement is set.
 */
package bridge

import java.lang.ref.WeakReference

object BackendHolder {
    private var currentBackend = WeakReference<Backend?>(null)
    
    fun setBackend(backend: Backend) {
        currentBackend.get()?.dispose()
        currentBackend = WeakReference(backend)
    }
}
