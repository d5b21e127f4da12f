/*
 * Describes a step item as immutable data: a State marker choosing status or no status, and Params
 * with optional graphics, texts and link, plus text colors.
 */
package com.jallenex.mobile.uicomponent.lumiSteps

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

@Immutable
object LumiSteps {

    /**
     * NoStatus and WithStatus are the only State values declared here.
     */
    interface State {
        object NoStatus : State
        object WithStatus : State
    }

    @Immutable
    data class LinkParams(
        val text: String,
        val onClick: (() -> Unit)? = null
    )

    @Immutable
    data class Params(
        val inactiveGraphic: Graphic? = null,
        val activeGraphic: Graphic? = null,
        val nonStateGraphic: Graphic? = null,
        val leadTitle: String? = null,
        val title: String? = null,
        val body: String? = null,
        val linkParams: LinkParams? = null,
        val leadTitleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val bodyColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray
    )
}
