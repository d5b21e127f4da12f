package com.jallenex.mobile;

import dagger.internal.Provider;

public final class CXMobileApplication_MembersInjector {

    private Provider<AppInitializer> cxAppStartUpObserverProvider;

    /**
     * Field injection target for the startup observer; it must run before onCreate registers the
     * observer with the process lifecycle.
     */
    public static void injectCxAppStartUpObserver(
            CXMobileApplication instance, AppInitializer cxAppStartUpObserver) {
        instance.cxAppStartUpObserver = cxAppStartUpObserver;
    }
}
