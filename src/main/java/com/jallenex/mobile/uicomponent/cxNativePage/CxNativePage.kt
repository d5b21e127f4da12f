/*
 * Entry composable for the native content page. It holds the page-level Compose state, copies the
 * view model's LiveData into that state, and passes everything down to the constraint-based
 * layout. The state is created with remember so it survives recomposition, and the observer effect
 * restarts only when the model or activity changes.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

@Composable
fun CxNativePage(
    activity: Activity,
    model: CxNativeContentViewModel,
    scrollView: (@Composable () -> Unit)? = null
) {
    // Holds the status-bar height in dp as a float. It is reassigned below on every composition of
    // this function, so it follows inset changes.
    val topOffset: MutableFloatState = remember {
        mutableFloatStateOf(0f)
    }

    // Starts at 0 and keeps that value until a measured height is written into it.
    val bgPhotoHeight: MutableIntState = remember {
        mutableIntStateOf(0)
    }

    val isButtonLoading: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    // Starts true, so the button is usable before the first LiveData emission arrives.
    val isButtonEnabled: MutableState<Boolean> = remember {
        mutableStateOf(true)
    }

    // An empty value means there is no observed title, and CtaSectionContent then falls back to
    // the model's ctaTitle.
    val buttonTitle = remember {
        mutableStateOf("")
    }

    val campaignInfoText = remember {
        mutableStateOf("")
    }

    //set observers for button and campaign info
    DisposableEffect(model, activity) {
        val loadingObserver = Observer { it: Boolean ->
            isButtonLoading.value = it
        }
        // Each observer updates Compose state, so LiveData emissions recompose the page. The
        // observers are added once and removed when the page leaves the composition.
        val enabledObserver = Observer { isEnable: Boolean ->
            isButtonEnabled.value = isEnable
        }
        // A null title is stored as "", which also triggers that fallback.
        val titleObserver = Observer { title: String? ->
            buttonTitle.value = title ?: ""
        }
        val campaignObserver = Observer { text: String? ->
            campaignInfoText.value = text ?: ""
        }
        // The cast requires the activity to implement LifecycleOwner; otherwise it throws
        // ClassCastException. With a lifecycle owner, LiveData delivers values only while the
        // activity is at least STARTED.
        model.isCtaButtonLoading.observe(activity as LifecycleOwner, loadingObserver)
        model.isCtaButtonEnabled.observe(activity as LifecycleOwner, enabledObserver)
        model.ctaButtonTitle.observe(activity as LifecycleOwner, titleObserver)
        model.campaignInfoText.observe(activity as LifecycleOwner, campaignObserver)
        // Removal is explicit because the effect restarts when the model or activity changes.
        // Without it, the old model would keep writing into this page's state.
        onDispose {
            model.isCtaButtonLoading.removeObserver(loadingObserver)
            model.isCtaButtonEnabled.removeObserver(enabledObserver)
            model.ctaButtonTitle.removeObserver(titleObserver)
            model.campaignInfoText.removeObserver(campaignObserver)
        }
    }

    //offset by status bar height
    topOffset.floatValue =
        androidx.compose.foundation.layout.WindowInsets.statusBars.asPaddingValues()
            .calculateTopPadding().value

    CompositionLocalProvider(
        //avoid page bouncing when scroll upwards
        LocalOverscrollFactory provides null
    ) {
        // The state holders themselves are passed, not their values, so the reads happen inside
        // the children.
        CxNativePageContent(
            model,
            buttonTitle,
            isButtonEnabled,
            isButtonLoading,
            scrollView,
            bgPhotoHeight,
            campaignInfoText,
            topOffset,
            activity
        )
    }
}

/**
 * Lays out the page content inside a ConstraintLayout.
 */
@Composable
private fun CxNativePageContent(
    model: CxNativeContentViewModel,
    buttonTitle: MutableState<String>,
    isButtonEnabled: MutableState<Boolean>,
    isButtonLoading: MutableState<Boolean>,
    scrollView: (@Composable () -> Unit)?,
    bgPhotoHeight: MutableIntState,
    campaignInfoText: MutableState<String>,
    topOffset: MutableFloatState,
    activity: Activity
) {
    // ConstraintLayout provides the parent scope that CxNativePageConstraints composes into.
    ConstraintLayout(
        modifier = Modifier,
        content = {
            CxNativePageConstraints(
                model,
                buttonTitle,
                isButtonEnabled,
                isButtonLoading,
                scrollView,
                bgPhotoHeight,
                campaignInfoText,
                topOffset,
                activity
            )
        }
    )
}
