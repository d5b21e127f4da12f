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
            LumiMessageViewPreset(LumiMessageViewErrorIcon, Color(0xFFFFEEEB))

        /**
         * warning message bar
         */
        val Warning: LumiMessageViewPreset =
            LumiMessageViewPreset(LumiMessageViewWarningIcon, Color(0xFFF5F2DC))

        /**
         * reminder message bar
         */
        val Reminder: LumiMessageViewPreset =
            LumiMessageViewPreset(LumiMessageViewReminderIcon, Color(0xFFF7F1E1))

        /**
         * notification message bar
         */
        val Notification: LumiMessageViewPreset =
            LumiMessageViewPreset(LumiMessageViewNotificationIcon, Color(0xFFFFFFFF))

        // The same presets under the lower-case names some screens use (distinct JVM getters).
        @get:JvmName("getErrorPreset")
        val error: LumiMessageViewPreset get() = Error

        @get:JvmName("getWarningPreset")
        val warning: LumiMessageViewPreset get() = Warning

        @get:JvmName("getReminderPreset")
        val reminder: LumiMessageViewPreset get() = Reminder

        @get:JvmName("getNotificationPreset")
        val notification: LumiMessageViewPreset get() = Notification
    }
}
