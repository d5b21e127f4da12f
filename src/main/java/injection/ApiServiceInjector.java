package injection;

import app.di2.ApiService;

import okhttp3.Interceptor;

/**
 * Members injector of {@link ApiService}: sets the logging interceptor the dependency graph
 * provides.
 */
public final class ApiServiceInjector {

    private ApiServiceInjector() {
    }

    public static void injectInterceptor(ApiService instance, Interceptor interceptor) {
        instance.sendLoggerInterceptor = interceptor;
    }
}
