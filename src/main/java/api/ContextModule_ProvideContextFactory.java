package api;

import android.content.Context;
import app.di.ApplicationHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Context binding: the application context of the holder.
 */
public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationHolder module;

  public ContextModule_ProvideContextFactory(ApplicationHolder module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextModule_ProvideContextFactory create(ApplicationHolder module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAppContext());
  }
}
