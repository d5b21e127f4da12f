package com.lanvotro.instrument.internal;

import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Replaces the platform's WebView factory provider with a proxy so that every
 * created WebView is reported to a listener once its provider has been initialized.
 */
public final class WebViewProviderHook {
    /** Notified after a WebView's provider has been initialized. */
    public interface WebViewCreatedListener {
        void onWebViewCreated(WebView webView);
    }

    /**
     * Installs the hook. Any failure leaves the platform untouched.
     */
    public static void install(WebViewCreatedListener listener) {
        try {
            // Reads the platform provider through reflection; this depends on hidden framework
            // members.
            Class<?> factoryClass = Class.forName("android.webkit.WebViewFactory");
            Method getProvider = factoryClass.getDeclaredMethod("getProvider");
            getProvider.setAccessible(true);
            Object original = getProvider.invoke(null);
            // Without a provider nothing is swapped in.
            if (original == null) return;
            InvocationHandler factoryHandler =
                    (proxy, method, args) -> invokeFactoryMethod(original, listener, proxy, method, args);
            Object proxyInstance = Proxy.newProxyInstance(
                    Class.forName("android.webkit.WebViewFactoryProvider").getClassLoader(),
                    new Class<?>[] { Class.forName("android.webkit.WebViewFactoryProvider") },
                    factoryHandler);
            // Replacing the cached instance makes later getProvider calls return the proxy.
            Field sp = factoryClass.getDeclaredField("sProviderInstance");
            sp.setAccessible(true);
            sp.set(factoryClass, proxyInstance);
        } catch (Throwable t) {
            // The hook is optional; any failure is ignored.
        }
    }

    /** Calls {@code method} on {@code original}, rethrowing the target's own exception unwrapped. */
    private static Object invokeOriginal(Object original, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(original, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object invokeFactoryMethod(
            Object original,
            WebViewCreatedListener listener,
            Object proxy,
            Method method,
            Object[] args) throws Throwable {
        // Every call is passed on to the real provider; only createWebView results are wrapped.
        Object result = invokeOriginal(original, method, args);
        if (method.getName().equals("createWebView") && result != null) {
            // The created WebView is expected as the first argument of createWebView.
            Object view = args[0];
            if (view instanceof WebView) {
                result = wrapProvider(result, (WebView) view, listener);
            }
        }
        return result;
    }

    /**
     * Wraps {@code original} in a {@link java.lang.reflect.Proxy} if its class
     * implements {@code android.webkit.WebViewProvider}; otherwise, or on failure,
     * returns {@code original} unchanged.
     */
    private static Object wrapProvider(Object original, WebView view, WebViewCreatedListener listener) {
        try {
            Class<?> provider = Class.forName("android.webkit.WebViewProvider");
            // Only classes implementing the interface can be proxied as one.
            if (!provider.isAssignableFrom(original.getClass())) return original;
            InvocationHandler providerHandler =
                    (proxy, method, args) -> invokeProviderMethod(original, view, listener, proxy, method, args);
            return Proxy.newProxyInstance(
                    provider.getClassLoader(),
                    new Class<?>[] { provider },
                    providerHandler);
        } catch (Throwable t) {
            return original;
        }
    }

    private static Object invokeProviderMethod(
            Object original,
            WebView view,
            WebViewCreatedListener listener,
            Object proxy,
            Method method,
            Object[] args) throws Throwable {
        // The real init runs first, so the listener sees a WebView whose provider is initialized.
        Object result = invokeOriginal(original, method, args);
        if (method.getName().equals("init")) {
            // Point the WebView back at the unwrapped provider.
            try {
                // Putting back the real provider means later calls on the WebView skip the proxy.
                if (!(original instanceof Proxy)) {
                    Field mProvider = WebView.class.getDeclaredField("mProvider");
                    mProvider.setAccessible(true);
                    mProvider.set(view, original);
                    mProvider.setAccessible(false);
                }
            } catch (Exception ignored) {
            }
            // Listener failures are swallowed so they cannot break WebView creation.
            try { listener.onWebViewCreated(view); } catch (Exception ignored) {}
        }
        return result;
    }
}
