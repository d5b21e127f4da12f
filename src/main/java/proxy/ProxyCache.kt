package proxy

import java.util.WeakHashMap
import kotlin.reflect.KClass

/**
 * Maps native objects to the proxies built for them, so one native object always yields the same
 * proxy. Entries go away with their native object.
 */
interface ProxyCache {
    /** The proxy stored for [native] under [nativeClass] and [key], else the one [factory] builds from it. */
    fun <N : Any, T : Any> getOrPut(nativeClass: KClass<N>, key: Any?, native: N, factory: (N) -> T): T

    /** The proxy stored for [native] under [nativeClass] and [key], else the one [supplier] builds. */
    fun <N : Any, T : Any> getOrCreate(nativeClass: KClass<N>, key: Any?, native: N, supplier: () -> T): T
}

/**
 * A [ProxyCache] that keeps its entries weakly keyed by the native object.
 */
class WeakProxyCache : ProxyCache {
    private val entries = WeakHashMap<Any, MutableMap<Pair<KClass<*>, Any?>, Any>>()

    override fun <N : Any, T : Any> getOrPut(nativeClass: KClass<N>, key: Any?, native: N, factory: (N) -> T): T =
        getOrCreate(nativeClass, key, native) { factory(native) }

    @Suppress("UNCHECKED_CAST")
    override fun <N : Any, T : Any> getOrCreate(nativeClass: KClass<N>, key: Any?, native: N, supplier: () -> T): T =
        synchronized(entries) {
            entries.getOrPut(native) { HashMap() }.getOrPut(nativeClass to key) { supplier() } as T
        }
}

/**
 * The cache that the capture and gesture proxies share.
 */
object ProxyCaches {
    private val shared: ProxyCache = WeakProxyCache()

    @JvmStatic
    fun instance(): ProxyCache = shared
}

/** The shared [ProxyCache]. */
fun defaultProxyCache(): ProxyCache = ProxyCaches.instance()
