package com.belritra.datacapture.core.internal.sdk.ui.hint

import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle

/**
 * A hint shown for a capture target: its text and style. Keys HintHolderV2Impl.hintViews.
 */
data class HintTarget(val text: String, val hintStyle: NativeHintStyle)
