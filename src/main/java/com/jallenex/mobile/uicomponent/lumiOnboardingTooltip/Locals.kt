/*
 * Declares the composition locals for the current show context, the tooltip defaults and the
 * controller. Without a provider, the context is null and the defaults are unspecified.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.runtime.compositionLocalOf

import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Controller
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Defaults
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.ShowContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal val LocalOnboardingTooltipShowContext = compositionLocalOf<ShowContext?> { null }

internal val LocalOnboardingTooltipDefaults = compositionLocalOf { Defaults.unspecified }

// Fallback controller without a provider: its scope is already cancelled
internal val LocalOnboardingTooltipController = compositionLocalOf { Controller(
    coroutineScope = CoroutineScope(Job().apply { cancel() } + Dispatchers.Default),
    targetRegistry = mutableMapOf()
) }
