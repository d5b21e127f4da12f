package api;

import android.content.Context;
import app.di.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Factory for the send-logger function that AppModule builds from the context.
 */
public final class LoggerModule_ProvideSendLoggerFuncFactory implements Factory<Function2<String, Object, Unit>> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public LoggerModule_ProvideSendLoggerFuncFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public Function2<String, Object, Unit> get() {
    return provideSendLoggerFunc(module, ctxProvider.get());
  }

  public static LoggerModule_ProvideSendLoggerFuncFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new LoggerModule_ProvideSendLoggerFuncFactory(module, ctxProvider);
  }

  public static Function2<String, Object, Unit> provideSendLoggerFunc(AppModule instance,
      Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(ctx));
  }
}
