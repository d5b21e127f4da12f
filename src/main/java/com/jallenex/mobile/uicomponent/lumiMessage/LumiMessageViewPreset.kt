package com.jallenex.mobile.uicomponent.lumiMessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 媒體橫幅樣式,代表了橫幅的顏色及icon的配置
 *
 * @param [icon] 欲設定的圖標
 * @param [containerColor] 橫幅的背景色
 */
class LumiMessageViewPreset private constructor(
    val icon: @Composable () -> Unit,
    val containerColor: Color
) {
    /**
     * Fixed set of presets; the private constructor means no other combination of icon and color
     * can be made.
     */
    companion object {
        /**
         * error message bar
         */
        val Error: LumiMessageViewPreset =
            LumiMessageViewPreset(lumiMessageViewErrorIcon, Color(0xFFFFEEEB))

        /**
         * warning message bar
         */
        val Warning: LumiMessageViewPreset =
            LumiMessageViewPreset(lumiMessageViewWarningIcon, Color(0xFFF5F2DC))

        /**
         * reminder message bar
         */
        val Reminder: LumiMessageViewPreset =
            LumiMessageViewPreset(lumiMessageViewReminderIcon, Color(0xFFF7F1E1))

        /**
         * notification message bar
         */
        val Notification: LumiMessageViewPreset =
            LumiMessageViewPreset(lumiMessageViewNotificationIcon, Color(0xFFFFFFFF))
    }
}
