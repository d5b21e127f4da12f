/*
 * Declares composition locals for colors, gradients, typography and shadows whose defaults are the
 * DesignSystem instances, so reads outside DesignSystem.Provider still resolve.
 */
@file:JvmName("DesignSystemKt")

package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static locals recompose the whole subtree when a new value is provided; the function references
 * defer reading DesignSystem until a default is needed.
 */
val LocalColors: ProvidableCompositionLocal<DesignSystem.Colors> =
    staticCompositionLocalOf(::defaultColors)

val LocalGradients: ProvidableCompositionLocal<DesignSystem.Gradients> =
    staticCompositionLocalOf(::defaultGradients)

val LocalTypography: ProvidableCompositionLocal<DesignSystem.Typography> =
    staticCompositionLocalOf(::defaultTypography)

val LocalShadows: ProvidableCompositionLocal<DesignSystem.Shadows> =
    staticCompositionLocalOf(::defaultShadows)

private fun defaultColors(): DesignSystem.Colors = DesignSystem.colors

private fun defaultTypography(): DesignSystem.Typography = DesignSystem.typography

private fun defaultShadows(): DesignSystem.Shadows = DesignSystem.shadows

private fun defaultGradients(): DesignSystem.Gradients = DesignSystem.gradients
