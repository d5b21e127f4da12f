/*
 * Supplies two reusable composable lambdas for page transitions: one fills all available space
 * with the design system's neutral white background, the other shows TransitionContent.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.transition

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object PageTransitionComposables {

    /**
     * Because it is a val in an object, this lambda is created once and every caller shares the
     * same instance.
     */
    val backgroundLambda: @Composable () -> Unit = {
        Box(
            Modifier.fillMaxSize()
                .background(DesignSystem.colors.backgroundNeutralWhite)
        )
    }

    /**
     * The AnimatedVisibilityScope argument is ignored; the content does not depend on it.
     */
    val transitionLambda: @Composable (AnimatedVisibilityScope) -> Unit = {
        TransitionContent()
    }
}
