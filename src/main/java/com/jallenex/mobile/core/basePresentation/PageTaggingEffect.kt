package com.jallenex.mobile.core.basePresentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.analytics.TaggingManager
import app.analytics.TrackingPageBase

/**
 * Sends the page view of [config] with automatic tagging each time the screen's lifecycle owner
 * resumes, as CoreBaseFragment does for fragments. A null config tags nothing.
 */
@Composable
fun PageTaggingEffect(config: TrackingPageBase?) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentConfig = rememberUpdatedState(config)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                currentConfig.value?.let { trackPage(it) }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** Receiver form of [PageTaggingEffect]. */
@Composable
fun TrackingPageBase?.TaggingPageEffect() = PageTaggingEffect(this)

/** Lower-case name under which some screens call [PageTaggingEffect]. */
@Composable
fun pageTaggingEffect(config: TrackingPageBase?) = PageTaggingEffect(config)

private fun trackPage(page: TrackingPageBase) {
    TaggingManager.trackPageWithAutoTagging(
        page.isAutoTaggingToggle,
        page.getPageName(),
        page.pagePillar,
        page.getTrackingData()
    )
}
