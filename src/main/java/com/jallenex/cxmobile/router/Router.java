/*
 * Maps a key class and a name to a registered implementation class, and hands out one lazily
 * created instance per pair. register records the class under DEFAULT_NAME. get checks the
 * instance cache, and otherwise builds the class with its no-argument constructor and caches the
 * result. All static calls go through the singleton.
 */
package com.jallenex.cxmobile.router;

import com.orhanobut.logger.Logger;

import java.lang.ref.SoftReference;

@SuppressWarnings("unchecked")
public final class Router {

    public final static String DEFAULT_NAME = "__default";

    /**
     * The cache sits behind a SoftReference, so under memory pressure it may be dropped and
     * replaced by an empty map, after which get creates fresh instances.
     */
    public NestedConcurrentMap<Class, String, Object> routerInstanceMap() {
        NestedConcurrentMap<Class, String, Object> map = softRouterInstanceMap.get();
        if (map == null) {
            map = new NestedConcurrentMap<>();
            softRouterInstanceMap = new SoftReference<>(map);
        }

        return map;
    }

    public NestedConcurrentMap<Class, String, Class> routersKeyMap() {
        return routersKeyMap;
    }

    private final NestedConcurrentMap<Class, String, Class> routersKeyMap;

    public Router() {
        routersKeyMap = new NestedConcurrentMap<>();
    }

    public Router(RouterConstructorTag tag) {
        this();
    }

    public static class RouterSingletonHolder {
        /**
         * The singleton is built on the first call to instance(); the tag argument is ignored.
         */
        static final Router INSTANCE = new Router(null);
    }

    public static Router instance() {
        return RouterSingletonHolder.INSTANCE;
    }

    public static void register(final Class key, final Class clazz) {
        Router.instance().routersKeyMap().put(key, DEFAULT_NAME, clazz);
    }

    public static synchronized <T> T get(final Class<T> key) {
        return get(key, DEFAULT_NAME);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(final Class<T> key, final String routerName) {
        Object instance = instance().routerInstanceMap().get(key, routerName);
        if (instance == null) {
            try {
                // With nothing registered for the pair, this call throws on the null class; the
                // throwable is logged and null is returned without caching.
                instance = instance().routersKeyMap.get(key, routerName).newInstance();
                instance().routerInstanceMap().put(key, routerName, instance);
            } catch (Throwable throwable) {
                Logger.w(throwable.toString());
            }
        }
        return (T)instance;
    }

    private SoftReference<NestedConcurrentMap<Class, String, Object>> softRouterInstanceMap =
            new SoftReference<>(new NestedConcurrentMap<>());

}
