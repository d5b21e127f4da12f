/*
 * Shared Compose constants: Dp paddings, shape and border sizes, animation durations, an empty
 * no-data marker and integer scroll-direction codes.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.constants

import androidx.compose.ui.unit.Dp
import com.jallenex.mobile.uicomponent.extensions.toPx

val OVER_SCROLL_AREA = Dp(10f)
/**
 * These card-swipe paddings come from the toPx extension, unlike the Dp values here.
 */
val CARD_SWIPE_IMAGE_VERTICAL_PADDING = 16.toPx
val CARD_SWIPE_IMAGE_RIGHT_PADDING = 68.toPx
val CARD_SWIPE_IMAGE_LEFT_PADDING = 69.toPx

val PADDING_0 = Dp(0f)
val PADDING_4 = Dp(4f)
val PADDING_8 = Dp(8f)
val PADDING_7 = Dp(7f)
val PADDING_11 = Dp(11f)
val PADDING_16 = Dp(16f)
val PADDING_24 = Dp(24f)

val SHAPE_8 = Dp(8f)

val BORDER_1 = Dp(1f)

const val HEADER_ANIMATION_VISIBILITY_DURATION = 200
const val ANIMATION_DURATION = 250
const val ANIMATION_VISIBILITY_DURATION = 200
const val NO_DATA = ""

/**
 * The three direction codes are distinct plain Ints that callers compare against.
 */
const val SCROLL_DOWN = 0
const val SCROLL_UP = 1
const val SCROLL_NEUTRAL = 2

//Extension Functions
const val FUNC_NAME = "ownTabIndicatorOffset"
