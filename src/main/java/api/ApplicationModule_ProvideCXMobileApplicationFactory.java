package api;

import app.di.ApplicationHolder;
import com.jallenex.mobile.CXMobileApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the application binding: hands back the application that the holder was built with.
 */
public final class ApplicationModule_ProvideCXMobileApplicationFactory implements Factory<CXMobileApplication> {
  private final ApplicationHolder module;

  public ApplicationModule_ProvideCXMobileApplicationFactory(ApplicationHolder module) {
    this.module = module;
  }

  @Override
  public CXMobileApplication get() {
    return provideCXMobileApplication(module);
  }

  public static ApplicationModule_ProvideCXMobileApplicationFactory create(ApplicationHolder module) {
    return new ApplicationModule_ProvideCXMobileApplicationFactory(module);
  }

  public static CXMobileApplication provideCXMobileApplication(ApplicationHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplication());
  }
}
