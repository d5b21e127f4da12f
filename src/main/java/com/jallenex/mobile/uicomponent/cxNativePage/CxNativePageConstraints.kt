package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * The page inside the ConstraintLayout: a scaffold with the CTA section as its bottom bar and the
 * scrolling body (image, texts, campaign info, description and the two header variants) as its
 * content. [topOffset] is the status bar height in dp.
 */
@Composable
internal fun ConstraintLayoutScope.CxNativePageConstraints(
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
    val scrollState = rememberScrollState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            CtaSectionContent(model, buttonTitle, isButtonEnabled, isButtonLoading)()
        },
        content = CxNativePageScrollContent(
            scrollState,
            model,
            scrollView,
            bgPhotoHeight,
            campaignInfoText,
            topOffset,
            activity
        )
    )
}
