package api;

import android.content.Context;
import app.di.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.Interceptor;

/**
 * Factory for the network interceptor that AppModule builds from the context.
 */
public final class InterceptorModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public InterceptorModule_ProvideInterceptorFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public Interceptor get() {
    return proxyProvideInterceptor(module, ctxProvider.get());
  }

  public static InterceptorModule_ProvideInterceptorFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new InterceptorModule_ProvideInterceptorFactory(module, ctxProvider);
  }

  public static Interceptor proxyProvideInterceptor(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor(ctx));
  }
}
