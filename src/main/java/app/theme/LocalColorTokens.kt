/*
 * Supplies the color tokens to Compose: createColors wires each token to a color resource ID, and
 * LocalColors uses that result as its default when no provider sets a value.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import com.jallenex.mobile.tl.uicomponent.R

object LocalColorTokens {
    /**
     * The lambda runs only when .current is read with no provider above it. A change to a provided
     * value recomposes the whole subtree under the provider, not only the readers.
     */
    val LocalColors = staticCompositionLocalOf { createColors() }

    /**
     * Returns a new ColorTokens on every call. The fields hold R.color resource IDs, not ARGB
     * values, so readers must resolve them, for example with colorResource.
     */
    fun createColors(): ColorTokens {
        // Arguments are passed by name and the constructor has no defaults, so adding a token to
        // ColorTokens needs a matching line here or the call will not compile.
        return ColorTokens(
            backgroundPrimary = R.color.background_primary,
            backgroundSecondary = R.color.background_secondary,
            backgroundTertiary = R.color.background_tertiary,
            backgroundLabelPrimary = R.color.background_label_primary,
            backgroundLabelSecondary = R.color.background_label_secondary,
            backgroundLabelTertiary = R.color.background_label_tertiary,
            backgroundActive = R.color.background_active,
            backgroundDisable = R.color.background_disable,
            backgroundAlert = R.color.background_alert,
            backgroundSelectedDark = R.color.background_selected_dark,
            backgroundSelectedLight = R.color.background_selected_light,
            backgroundLightOrange = R.color.background_light_orange,
            backgroundDialog = R.color.background_dialog,
            textPrimary = R.color.text_primary,
            textSecondary = R.color.text_secondary,
            textTertiary = R.color.text_tertiary,
            textLabelPrimary = R.color.text_label_primary,
            textLabelSecondary = R.color.text_label_secondary,
            textLabelTertiary = R.color.text_label_tertiary,
            textDark = R.color.text_dark,
            textLight = R.color.text_light,
            textActive = R.color.text_active,
            textWarning = R.color.text_warning,
            textPromotion = R.color.text_promotion,
            textDisable = R.color.text_disable,
            textStrong = R.color.text_strong,
            textInactive = R.color.text_inactive,
            linePrimary = R.color.line_primary,
            lineSecondary = R.color.line_secondary,
            lineTertiary = R.color.line_tertiary,
            borderPrimary = R.color.border_primary,
            borderSecondary = R.color.border_secondary,
            borderTertiary = R.color.border_tertiary,
            borderWarning = R.color.border_warning,
            fillPrimary = R.color.fill_primary,
            fillSecondary = R.color.fill_secondary,
            fillSkeleton = R.color.fill_skeleton,
            shadowPrimary = R.color.shadow_primary
        )
    }
}
