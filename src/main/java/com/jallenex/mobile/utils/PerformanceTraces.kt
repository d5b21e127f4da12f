/*
 * Holds one Firebase Performance trace for each app start-up stage, identified by its string name.
 */
package com.jallenex.mobile.utils

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * All traces are created together the first time this object is accessed. newTrace only creates a
 * trace; nothing here starts or stops one.
 */
object PerformanceTraces {
    val appLaunchToSplash: Trace = FirebasePerformance.getInstance().newTrace("app_launch_to_splash")
    val appLaunchToFirstPage: Trace = FirebasePerformance.getInstance().newTrace("app_launch_to_first_page")
    val splashScreen: Trace = FirebasePerformance.getInstance().newTrace("app_splash")
    val initFirebase: Trace = FirebasePerformance.getInstance().newTrace("init_firebase")
    val initConfig: Trace = FirebasePerformance.getInstance().newTrace("init_app_config")
    val initDeepLink: Trace = FirebasePerformance.getInstance().newTrace("init_deep_link")
    val initThirdPartySDKs: Trace = FirebasePerformance.getInstance().newTrace("init_third_party_SDKs")
    val serviceBlockingInSplash: Trace = FirebasePerformance.getInstance().newTrace("service_blocking_in_splash")
}
