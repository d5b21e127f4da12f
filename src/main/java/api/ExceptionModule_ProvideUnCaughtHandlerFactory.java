package api;

import app.di.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the uncaught-exception handler that AppModule provides.
 */
public final class ExceptionModule_ProvideUnCaughtHandlerFactory implements Factory<Thread.UncaughtExceptionHandler> {
  private final AppModule module;

  public ExceptionModule_ProvideUnCaughtHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Thread.UncaughtExceptionHandler get() {
    return provideUnCaughtHandler(module);
  }

  public static ExceptionModule_ProvideUnCaughtHandlerFactory create(AppModule module) {
    return new ExceptionModule_ProvideUnCaughtHandlerFactory(module);
  }

  public static Thread.UncaughtExceptionHandler provideUnCaughtHandler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUncaughtHandler());
  }
}
