/*
 * A Dagger application component is assembled, with a nested subcomponent factory for core
 * services. `Builder` requires an `ApplicationHolder`, and `AppComponentImpl` wires scoped
 * providers for the application, the uncaught exception handler, the start observer, the context
 * and a logger function. The injection methods copy those provider values into the given
 * instances. `CoreComponentImpl` has no providers of its own and reads all values from its parent.
 */
package com.jallenex.mobile.dagger.components;

import android.content.Context;

import com.jallenex.mobile.AppInitializer;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.CXMobileApplication_MembersInjector;
import com.jallenex.mobile.utils.MarketingCloudHelper;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di.AppModule;
import api.AppStartModule_ProvideCommonAppStartObserverFactory;
import app.di.ApplicationHolder;
import api.ApplicationModule_ProvideCXMobileApplicationFactory;
import api.ContextModule_ProvideContextFactory;
import api.ExceptionModule_ProvideUnCaughtHandlerFactory;
import api.InterceptorModule_ProvideInterceptorFactory;
import api.LoggerModule_ProvideSendLoggerFuncFactory;

import app.network.JweEncryptionInterceptor;

import app.di2.ApiService;
import injection.ApiServiceInjector;
import app.di2.CoreComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.log2.LoggerInjector;

import okhttp3.Interceptor;

public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationHolder appModule;

    private AppModule cXAppModule;

    // Overload taking the access marker; delegates to the no-argument constructor.
    public Builder(ComponentMarker marker) {
      this();
    }

    public Builder() {
    }

    public Builder applicationHolder(ApplicationHolder appModule) {
      // A null holder is rejected here with an exception, not later at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // `build` throws if `applicationHolder` was not called first.
      Preconditions.checkBuilderRequirement(this.appModule, ApplicationHolder.class);
      // No builder method sets this field, so the first build creates an `AppModule`; further
      // builds on the same builder reuse it.
      if (this.cXAppModule == null) {
        this.cXAppModule = new AppModule();
      }
      return new AppComponentImpl(appModule, cXAppModule);
    }
  }

  public static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private final AppModule cXAppModule;

    Provider<CXMobileApplication> provideCXMobileApplicationProvider;

    Provider<Thread.UncaughtExceptionHandler> provideUnCaughtHandlerProvider;

    Provider<AppInitializer> provideCommonAppStartObserverProvider;

    Provider<Function2<String, Object, Unit>> provideSendLoggerFuncProvider;

    Provider<Context> provideContextProvider;

    public AppComponentImpl(ApplicationHolder appModule, AppModule cXAppModule) {

      this.cXAppModule = cXAppModule;
      initialize(appModule, cXAppModule);

    }

    /**
     * Order matters because the start observer provider takes the application and handler
     * providers, and the logger provider takes the context provider, so those must already be
     * assigned. `DoubleCheck` makes each provider create its value lazily, once, and share it
     * across threads.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationHolder appModule, final AppModule cXAppModule) {
      this.provideCXMobileApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideCXMobileApplicationFactory.create(appModule));
      this.provideUnCaughtHandlerProvider = DoubleCheck.provider(ExceptionModule_ProvideUnCaughtHandlerFactory.create(cXAppModule));
      this.provideCommonAppStartObserverProvider = DoubleCheck.provider(AppStartModule_ProvideCommonAppStartObserverFactory.create(cXAppModule, provideCXMobileApplicationProvider, provideUnCaughtHandlerProvider));
      this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(appModule));
      this.provideSendLoggerFuncProvider = DoubleCheck.provider(LoggerModule_ProvideSendLoggerFuncFactory.create(cXAppModule, provideContextProvider));
    }

    /**
     * Not cached: each call runs the module's interceptor method again, using the shared context.
     */
    public Interceptor provideInterceptor() {
      return InterceptorModule_ProvideInterceptorFactory.proxyProvideInterceptor(cXAppModule, provideContextProvider.get());
    }

    @CanIgnoreReturnValue
    public final CXMobileApplication injectCXMobileApplication(CXMobileApplication instance) {
      // Getting the observer here may be the first use of its provider, which then also creates
      // the application and handler values.
      CXMobileApplication_MembersInjector.injectCxAppStartUpObserver(instance, provideCommonAppStartObserverProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MarketingCloudHelper injectMarketingCloudHelperMembers(MarketingCloudHelper instance) {
      // The same logger function and context instances are handed to every helper injected here.
      LoggerInjector.injectSendLoggerFunc(instance, provideSendLoggerFuncProvider.get());
      LoggerInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    @Override
    public void injectApplication(CXMobileApplication cxMobileApplication) {
      injectCXMobileApplication(cxMobileApplication);
    }

    @Override
    public CoreComponent.ComponentFactory getSubcomponent() {
      // Each call returns a new factory bound to this component.
      return new CoreComponentFactory(this);
    }

    @Override
    public void injectMarketingCloudHelper(MarketingCloudHelper marketingCloudHelper) {
      injectMarketingCloudHelperMembers(marketingCloudHelper);
    }
  }

  public static final class CoreComponentFactory implements CoreComponent.ComponentFactory {
    private final AppComponentImpl appComponentImpl;

    public CoreComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CoreComponent create() {
      // Each core component is new but shares the parent's scoped providers, so values created
      // through them are the same in every core component.
      return new CoreComponentImpl(appComponentImpl);
    }

    // Overload taking the access marker; delegates to the single-argument constructor.
    public CoreComponentFactory(AppComponentImpl appComponentImpl, ComponentMarker marker) {
      this(appComponentImpl);
    }
  }

  public static final class CoreComponentImpl implements CoreComponent {
    private final CoreComponentImpl coreComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public CoreComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @CanIgnoreReturnValue
    public final ApiService injectApiServiceMembers(ApiService instance) {
      // A fresh interceptor is requested from the parent for each injected service.
      ApiServiceInjector.injectInterceptor(instance, appComponentImpl.provideInterceptor());
      return instance;
    }

    @CanIgnoreReturnValue
    public final JweEncryptionInterceptor injectJweEncryptionInterceptor(
        JweEncryptionInterceptor instance) {
      // Uses the `LoggerInjector` from the `app.network` package, not the imported one from
      // `app.log2`.
      app.network.LoggerInjector.injectSendLoggerFunc(instance, appComponentImpl.provideSendLoggerFuncProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final app.log2.MarketingCloudHelper injectMarketingCloudManagerMembers(
        app.log2.MarketingCloudHelper instance) {
      // Shares the logger function and context with the app-level helper injection above.
      LoggerInjector.injectSendLoggerFunc(instance, appComponentImpl.provideSendLoggerFuncProvider.get());
      LoggerInjector.injectContext(instance, appComponentImpl.provideContextProvider.get());
      return instance;
    }

    @Override
    public void injectApiService(ApiService apiService) {
      injectApiServiceMembers(apiService);
    }

    @Override
    public void injectMarketingCloudManager(
        app.log2.MarketingCloudHelper marketingCloudManager) {
      injectMarketingCloudManagerMembers(marketingCloudManager);
    }

    @Override
    public void injectEncryptRequestInterceptor(
        JweEncryptionInterceptor jweEncryptionInterceptor) {
      injectJweEncryptionInterceptor(jweEncryptionInterceptor);
    }
  }
}
