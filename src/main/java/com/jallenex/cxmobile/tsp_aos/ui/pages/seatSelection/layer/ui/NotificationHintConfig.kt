package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import app.search.reasons.SeatErrorCode
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset

/**
 * Hint configuration class
 *
 * Design principles:
 * - Contains all configuration items required by a hint
 * - Only accepts data managed by UI layer associated with hint, prohibit receiving business data
 *
 * Input guidelines:
 * - Hint content: Can receive text and translation keys
 * - Display configuration: Can receive hint preset, icon and style
 * - Prohibit business data: Do not receive business layer logic or data
 */
data class NotificationHintConfig(
    /** Hint type identifier */
    val notificationType: SeatErrorCode,

    /** Hint icon resource */
    val iconResId: Int,

    /** Hint title text */
    val title: String? = null,

    /** Hint content text */
    val message: String? = null,

    /** Hint view preset */
    val preset: LumiMessageViewPreset,

    /** Whether it is a dynamic hint */
    val isDynamicMessage: Boolean = false,

    /** Dynamic hint content template (only for dynamic hint) */
    val dynamicMessageTemplate: String? = null,

    /** Whether it is a warning style hint */
    val isWarningStyle: Boolean
)
