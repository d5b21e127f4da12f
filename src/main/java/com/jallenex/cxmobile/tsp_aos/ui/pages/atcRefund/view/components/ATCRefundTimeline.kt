/*
 * Draws a two-step refund status timeline whose tick and connector Lottie animations play one
 * after another. One saved phase value in ATCRefundTimeline drives everything: each step's column
 * plays its tick only while the phase equals that step's tick stage, and the connector plays only
 * during PROGRESS_BAR. Completion effects watch the animated progress and move the phase forward
 * through callbacks, giving the order INITIAL, TICK1, PROGRESS_BAR, TICK2, DONE. A tick counts as
 * finished once it reaches its trimmed ratio, not its last frame.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings

// Share of the animation left once the trailing trimDuration is cut off; 1 when there is nothing to trim.
fun LottieComposition?.trimRatio(trimDuration: Float = 4000f): Float {
    // A composition that has not loaded yet gives 1, so nothing is trimmed.
    val composition = this ?: return 1f
    // Lottie durations are in milliseconds. For example, 6000 ms gives (6000 - 4000) / 6000 ≈
    // 0.33, so the tick is treated as done a third of the way in. A duration of 3000 ms gives 1.
    return if (composition.duration > trimDuration) {
        (composition.duration - trimDuration) / composition.duration
    } else {
        1f
    }
}

/**
 * Owns the phase for both steps and gives each step callbacks that move it forward.
 */
@Composable
fun ATCRefundTimeline(
    modifier: Modifier = Modifier,
    startAnimation: Boolean = false
) {
    // rememberSaveable keeps the phase across recreation. The effect below only advances from
    // INITIAL, so a restored later phase is not restarted.
    var animationPhase by rememberSaveable { mutableStateOf(TickStage.INITIAL) }

    // Keyed on startAnimation, so turning it true starts the sequence. While it is false the
    // timeline stays at INITIAL and no tick plays.
    LaunchedEffect(startAnimation) {
        if (startAnimation && animationPhase == TickStage.INITIAL) {
            animationPhase = TickStage.TICK1
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = DesignSystem.colors.backgroundNeutralWhite,
                shape = RoundedCornerShape(DesignSystem.radii.radius8)
            )
            .border(
                width = DesignSystem.borders.border1,
                color = DesignSystem.colors.borderNeutralLightgray,
                shape = RoundedCornerShape(DesignSystem.radii.radius8)
            )
            .padding(DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        horizontalAlignment = Alignment.Start
    ) {
        // The first step draws a connector. Its tick completion moves the phase to PROGRESS_BAR,
        // and its connector completion moves it to TICK2.
        TimelineStepWithLottie(
            title = LocalizedStrings["tsp.mobile.confirmCancel.statusCardSubmittedTitle"],
            description = LocalizedStrings["tsp.mobile.confirmCancel.statusCardSubmittedDescription"],
            startAnimation = true,
            stage = animationPhase,
            stepIndex = 0,
            onTickComplete = { animationPhase = TickStage.PROGRESS_BAR },
            onConnectorComplete = { animationPhase = TickStage.TICK2 }
        )
        // The last step draws no connector, and its tick completion ends the sequence at DONE. Its
        // connector callback is never called, because ConnectorCompletionEffect only acts for step
        // index 0.
        TimelineStepWithLottie(
            title = LocalizedStrings["tsp.mobile.confirmCancel.statusCardCompletedTitle"],
            description = LocalizedStrings["tsp.mobile.confirmCancel.statusCardCompletedDescription"],
            startAnimation = false,
            stage = animationPhase,
            stepIndex = 1,
            onTickComplete = { animationPhase = TickStage.DONE },
            onConnectorComplete = { /* no-op */ }
        )
    }
}

@Composable
private fun TimelineStepWithLottie(
    title: String,
    description: String,
    startAnimation: Boolean,
    stage: TickStage,
    stepIndex: Int,
    onTickComplete: () -> Unit,
    onConnectorComplete: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12),
        verticalAlignment = Alignment.Top
    ) {
        TimelineAnimationColumn(
            tickAssetPath = "lottieAnimation/tick_animation.json",
            startAnimation = startAnimation,
            stage = stage,
            stepIndex = stepIndex,
            onTickComplete = onTickComplete,
            onConnectorComplete = onConnectorComplete
        )
        TimelineStepContent(title = title, description = description)
    }
}

/**
 * Each step loads its own tick and progress-bar compositions and runs its own animation states,
 * all driven by the shared stage.
 */
@Composable
private fun TimelineAnimationColumn(
    tickAssetPath: String,
    startAnimation: Boolean,
    stage: TickStage,
    stepIndex: Int,
    onTickComplete: () -> Unit,
    onConnectorComplete: () -> Unit
) {
    val tickComposition by rememberLottieComposition(spec = LottieCompositionSpec.Asset(tickAssetPath))
    // Any index other than 0 or 1 gives null, so that tick never plays and never reports
    // completion.
    val tickPhase = tickPhaseForIndex(index = stepIndex)
    // With one iteration and restartOnPlay false, the tick plays through once and does not rewind
    // if playing toggles back on.
    val tickProgress by animateLottieCompositionAsState(
        composition = tickComposition,
        isPlaying = tickPhase?.let { stage == it } ?: false,
        restartOnPlay = false,
        iterations = 1
    )
    val progressBarComposition by
        rememberLottieComposition(spec = LottieCompositionSpec.Asset("lottieAnimation/progress_bar_vertical.json"))
    // Both steps run this state during PROGRESS_BAR, even though only the first step draws the
    // connector.
    val connectorProgress by animateLottieCompositionAsState(
        composition = progressBarComposition,
        isPlaying = stage == TickStage.PROGRESS_BAR,
        restartOnPlay = false,
        iterations = 1
    )

    TickCompletionEffect(
        tickProgress = tickProgress,
        currentPhase = stage,
        tickPhase = tickPhase,
        composition = tickComposition,
        onComplete = onTickComplete
    )

    ConnectorCompletionEffect(
        connectorProgress = connectorProgress,
        currentPhase = stage,
        stepIndex = stepIndex,
        composition = progressBarComposition,
        onComplete = onConnectorComplete
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TickAnimation(
            composition = tickComposition,
            progress = if (tickPhase != null && stage > tickPhase) {
                // Comparing stages relies on TickStage declaration order. Once the stage is past
                // this tick, the tick is held at least at the trimmed point. This means a restored
                // later phase still shows a finished tick, even though the progress state starts
                // again at 0.
                maxOf(tickProgress, tickComposition.trimRatio())
            } else {
                tickProgress
            }
        )
        if (startAnimation) {
            // Forced to full once the stage is past PROGRESS_BAR, for the same restore reason as
            // the tick above.
            ProgressBarConnector(
                composition = progressBarComposition,
                progress = if (stage > TickStage.PROGRESS_BAR) 1f else connectorProgress,
                stage = stage
            )
        }
    }
}

@Composable
private fun TickCompletionEffect(
    tickProgress: Float,
    currentPhase: TickStage,
    tickPhase: TickStage?,
    composition: LottieComposition?,
    onComplete: () -> Unit
) {
    // Keyed on tickProgress, so the effect runs again on every progress change. With a ratio of
    // 0.33, it fires on the first frame at or past 0.33. The callback changes the phase, so later
    // runs see a mismatch and do nothing.
    LaunchedEffect(tickProgress, currentPhase, tickPhase, composition) {
        tickPhase ?: return@LaunchedEffect
        composition ?: return@LaunchedEffect
        val trimProgress = composition.trimRatio()
        if (currentPhase == tickPhase && tickProgress >= trimProgress) {
            onComplete()
        }
    }
}

@Composable
private fun ConnectorCompletionEffect(
    connectorProgress: Float,
    currentPhase: TickStage,
    stepIndex: Int,
    composition: LottieComposition?,
    onComplete: () -> Unit
) {
    // With one iteration, progress reaching 1 means the connector has played all the way through.
    LaunchedEffect(connectorProgress, currentPhase, stepIndex, composition) {
        composition ?: return@LaunchedEffect
        // Only trigger the first connector completion - the second tick is triggered by progress bar completing
        if (stepIndex == 0 && currentPhase == TickStage.PROGRESS_BAR && connectorProgress >= 1f) {
            onComplete()
        }
    }
}

/**
 * Maps a step's position to the stage in which its tick plays.
 */
fun tickPhaseForIndex(index: Int): TickStage? = when (index) {
    0 -> TickStage.TICK1
    1 -> TickStage.TICK2
    else -> null
}

@Composable
private fun TickAnimation(
    composition: LottieComposition?,
    progress: Float
) {
    Box(
        modifier = Modifier.size(DesignSystem.spacings.space40),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.matchParentSize()
        )
    }
}

@Composable
private fun ProgressBarConnector(
    composition: LottieComposition?,
    progress: Float,
    stage: TickStage
) {
    Box(
        modifier = Modifier
            .width(DesignSystem.spacings.space8)
            .height(DesignSystem.spacings.space32),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            progress = { if (stage >= TickStage.PROGRESS_BAR) progress else 0f },
            modifier = Modifier.matchParentSize()
        )
    }
}

/**
 * Shows the bold primary-coloured title above the secondary description, spaced by space4.
 */
@Composable
private fun TimelineStepContent(
    title: String,
    description: String
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = DesignSystem.typography.title2.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = description,
            style = DesignSystem.typography.body3,
            color = DesignSystem.colors.contentNeutralSecondaryDarkgray
        )
    }
}
