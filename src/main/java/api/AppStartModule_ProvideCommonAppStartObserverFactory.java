package api;

import app.di.AppModule;
import com.jallenex.mobile.AppInitializer;
import com.jallenex.mobile.CXMobileApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the app start-up observer: AppModule builds it from the application and the
 * uncaught-exception handler.
 */
public final class AppStartModule_ProvideCommonAppStartObserverFactory implements Factory<AppInitializer> {
  private final AppModule module;

  private final Provider<CXMobileApplication> applicationProvider;

  private final Provider<Thread.UncaughtExceptionHandler> handlerProvider;

  public AppStartModule_ProvideCommonAppStartObserverFactory(AppModule module,
      Provider<CXMobileApplication> applicationProvider,
      Provider<Thread.UncaughtExceptionHandler> handlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public AppInitializer get() {
    return provideCommonAppStartObserver(module, applicationProvider.get(), handlerProvider.get());
  }

  public static AppStartModule_ProvideCommonAppStartObserverFactory create(AppModule module,
      Provider<CXMobileApplication> applicationProvider,
      Provider<Thread.UncaughtExceptionHandler> handlerProvider) {
    return new AppStartModule_ProvideCommonAppStartObserverFactory(module, applicationProvider, handlerProvider);
  }

  public static AppInitializer provideCommonAppStartObserver(AppModule instance,
      CXMobileApplication application, Thread.UncaughtExceptionHandler handler) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter(application, handler));
  }
}
