// Stand-in for Djinni's NativeObjectManager (Djinni's support library ships only inside the native
// capture SDK and is not served by any registry): only the members this app calls. Like Djinni, it
// watches each registered proxy and, once the proxy is garbage collected, calls its class's static
// nativeDestroy(long) with the native handle.
package com.snapchat.djinni

import android.util.Log
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.Collections

object NativeObjectManager {
    private const val TAG = "NativeObjectManager"

    private val queue = ReferenceQueue<Any>()
    private val references: MutableSet<NativeRef> = Collections.synchronizedSet(HashSet())

    private class NativeRef(referent: Any, queue: ReferenceQueue<Any>, val clazz: Class<*>, val nativeRef: Long) :
        PhantomReference<Any>(referent, queue)

    private val cleaner = Thread({
        while (true) {
            val ref = try {
                queue.remove() as NativeRef
            } catch (e: InterruptedException) {
                return@Thread
            }
            references.remove(ref)
            destroy(ref)
        }
    }, "djinni-native-object-cleaner").apply {
        isDaemon = true
        start()
    }

    /** Watches [obj]; its native object [nativeRef] is destroyed after [obj] is collected. */
    @JvmStatic
    fun register(obj: Any, nativeRef: Long) {
        references.add(NativeRef(obj, queue, obj.javaClass, nativeRef))
    }

    private fun destroy(ref: NativeRef) {
        try {
            val method = ref.clazz.getDeclaredMethod("nativeDestroy", java.lang.Long.TYPE)
            method.isAccessible = true
            method.invoke(null, ref.nativeRef)
        } catch (e: ReflectiveOperationException) {
            Log.w(TAG, "nativeDestroy failed for ${ref.clazz.name}", e)
        } catch (e: LinkageError) {
            Log.w(TAG, "nativeDestroy failed for ${ref.clazz.name}", e)
        }
    }
}
