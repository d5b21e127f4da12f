/*
 * Defines the shared constants and parameter types for a voucher card component: a rounded shape,
 * a fixed height, a closed set of card states, two trailing icon variants, and parameter classes
 * for tags, a link and the card's text content. CardParams combines these with per-text colours,
 * taken by default from DesignSystem, and with line limits.
 */
package com.jallenex.mobile.uicomponent.lumiVoucherCard

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView

object LumiVoucherCardView {
  internal val cardShape = RoundedCornerShape(DesignSystem.radii.radius8)

  /**
   * The height is a fixed 201 dp.
   */
  internal val cardHeight = 201.dp

  /**
   * Seven singleton states pair a selection mode with disabled or error variants, and a sealed
   * interface makes `when` over them exhaustive.
   */
  sealed interface State {
    object Default : State

    object DefaultDisabled : State

    object Selected : State

    object SelectedDisabled : State

    object Unselected : State

    object UnselectedDisabled : State

    object UnselectedError : State
  }

  sealed interface TrailingIcon {
    /**
     * The graphic type is fully qualified because inside TrailingIcon the bare name Graphic refers
     * to this nested class.
     */
    data class Graphic(val graphic: com.jallenex.mobile.uicomponent.graphic.Graphic) :
      TrailingIcon

    data class CircleIcon(
      val icon: com.jallenex.mobile.uicomponent.graphic.Graphic,
      val circleColor: Color,
    ) : TrailingIcon
  }

  data class TagParams(
    val preset: LumiTagView.Preset,
    val text: String,
    val leadingIcon: com.jallenex.mobile.uicomponent.graphic.Graphic? = null,
  )

  data class LinkParams(val text: String, val onClick: (() -> Unit)? = null)

  /**
   * Only trailingIcon is required, and every text field defaults to null.
   */
  data class CardParams(
    val trailingIcon: TrailingIcon,
    val leadIn: String? = null,
    val title: String? = null,
    val tags: List<TagParams>? = null,
    val body: String? = null,
    val promoCode: String? = null,
    val supportingText: String? = null,
    val link: LinkParams? = null,
    val errorMessage: String? = null,
    val leadInColor: Color = DesignSystem.colors.contentFunctionalReminder,
    val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
    val bodyColor: Color = DesignSystem.colors.contentNeutralPrimary,
    val promoCodeColor: Color = DesignSystem.colors.contentNeutralPrimary,
    val supportingTextColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    val dividerColor: Color = DesignSystem.colors.dividerPrimary,
    // Optional border color
    val borderColor: Color? = null,
    // Max lines for text fields
    val titleMaxLines: Int? = 2,
    val bodyMaxLines: Int? = 2,
    val supportingMaxLines: Int? = 1,
  )
}
