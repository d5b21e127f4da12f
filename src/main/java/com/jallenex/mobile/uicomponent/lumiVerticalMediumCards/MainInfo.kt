/*
 * Builds the text block of a vertical medium card as one full-width column with space4 gaps. The
 * column holds an info row, then a title, an optional location highlight and a body. MainInfo
 * works out which parts exist and passes flags and loaded values down to the private composables.
 * While LocalIsMeasuringPhase is true, no graphic is loaded and each icon is replaced by a spacer
 * of the same size, so the measured layout keeps room for it. section1IsDisplayable lets callers
 * check the card parameters without composing anything.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.Loadable
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView.CardParams
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView.LocationHighlightParams

/**
 * Used only when the caller's titleColor is unspecified, through takeOrElse in TitleView.
 */
private val DefaultTitleColor: Color = DesignSystem.colors.contentNeutralPrimary

/**
 * Shared by the location text, its count suffix and the default tint of the location icon.
 */
internal val DefaultLocationHighlightColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray

/**
 * Used only when the caller's bodyColor is unspecified.
 */
private val DefaultBodyColor: Color = DesignSystem.colors.contentNeutralPrimary

/**
 * Colours the lead-in, separator, tail text and the tint of the tail graphic.
 */
private val Section1Color: Color = DesignSystem.colors.contentFunctionalReminder

/**
 * Fallback icon when LocationHighlightParams carries no graphic of its own.
 */
internal val DefaultLocationHighlightGraphic: Graphic.Local.WithResourceId =
    Graphic(R.drawable.ic_3_0_location, "Location")

@Composable
internal fun MainInfo(leadInText: String?,
                      tailGraphic: Graphic? = null,
                      tailText: String?,
                      titleText: String?,
                      locationHighlightParams: LocationHighlightParams? = null,
                      bodyText: String?,
                      titleMaxLines: Int?,
                      bodyMaxLines: Int?,
                      titleColor: Color,
                      bodyColor: Color) {

    val isMeasuringPhase = LocalIsMeasuringPhase.current
    // During measurement no graphic load is started, so the loadable stays null.
    val tailGraphicLoadable = when {
        isMeasuringPhase -> null
        else -> tailGraphic.rememberAsLocalGraphic()
    }

    // While measuring or loading, a graphic counts as present so that its space is kept. Any other
    // state, such as a failed load, drops the graphic, and the tail text can then take its place.
    val hasTailGraphic = tailGraphic != null && when {
        isMeasuringPhase -> true
        tailGraphicLoadable is Loading -> true
        tailGraphicLoadable is Ready -> true
        else -> false
    }
    // A graphic always wins over text, so tailText is ignored whenever hasTailGraphic is true.
    // Blank text such as "  " counts as absent here.
    val hasTailText = when {
        hasTailGraphic -> false
        else -> tailText?.isNotBlank() == true
    }
    val hasTail = hasTailGraphic || hasTailText
    val leadInPresent = leadInText?.isNotBlank() == true

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
        horizontalAlignment = Alignment.Start
    ) {
        // Each slot is passed as null when its part is absent. For example, a lead-in "New" with
        // no tail gives a lead-in slot only, with no separator.
        FlexibleInfoRow(
            Modifier.fillMaxWidth(),
            if (leadInPresent) {
                { LeadInView(leadInText) }
            } else null,
            // The separator is only shown between a lead-in and a tail.
            if (leadInPresent && hasTail) {
                { SeparatorView() }
            } else null,
            if (hasTail) {
                { TailView(hasTailGraphic, isMeasuringPhase, tailGraphicLoadable, tailText) }
            } else null
        )

        TitleView(titleText, titleColor, titleMaxLines)

        LocationHighlight(locationHighlightParams)

        BodyView(bodyText, bodyColor, bodyMaxLines)
    }
}

@Composable
private fun LocationHighlight(locationHighlightParams: LocationHighlightParams?) {
    // Returning early emits no child, so the column adds no extra gap for a missing highlight.
    if (locationHighlightParams == null) return

    val isMeasuringPhase = LocalIsMeasuringPhase.current
    val icon = locationHighlightParams.graphic ?: DefaultLocationHighlightGraphic

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        LocationHighlightIcon(isMeasuringPhase, icon)
        Spacer(Modifier.size(4.dp))
        // With a count present, the text is held to one line and weighted without fill. It can
        // then shrink and ellipsize so the suffix stays beside it. Without a count it may wrap
        // freely.
        LocationHighlightText(locationHighlightParams.text, Modifier.weight(1f, false), DefaultLocationHighlightColor, if (locationHighlightParams.count == null) Int.MAX_VALUE else 1)
        val countSuffix = locationCountSuffix(locationHighlightParams)
        if (countSuffix != null) {
            LocationHighlightText(countSuffix, Modifier.padding(start = DesignSystem.spacings.space2), DefaultLocationHighlightColor, 1)
        }
    }
}

@Composable
private fun LocationHighlightIcon(
    isMeasuringPhase: Boolean,
    icon: Graphic
) {
    if (isMeasuringPhase) {
        // The spacer uses the same padding and size as the real icon: 16dp plus 3dp above and
        // below, 22dp in total.
        Spacer(Modifier.padding(vertical = 3.dp).size(16.dp))
    } else {
        InternalLumiGraphicView(
            graphic = icon,
            modifier = Modifier.padding(vertical = 3.dp).size(16.dp),
            colorFilter = icon.colorFilter ?: ColorFilter.tint(DefaultLocationHighlightColor),
            placeholder = {},
            failure = {}
        )
    }
}

@Composable
private fun LocationHighlightText(text: String?,
                                  modifier: Modifier = Modifier,
                                  color: Color,
                                  maxLines: Int) {
    LumiTextView.Plain(
        text = text.orEmpty(),
        modifier = modifier,
        visuals = TextVisuals(color = color, fontWeight = FontWeight.Medium),
        constraints = TextConstraints(maxLines = maxLines, overflow = TextOverflow.Ellipsis),
        style = DesignSystem.typography.body2,
    )
}

private fun locationCountSuffix(params: LocationHighlightParams): String? {
    val cnt = params.count ?: return null
    // The count is turned into an Int and clamped, so 150 gives "+99" and -3 gives "+0".
    return "+" + cnt.toInt().coerceIn(0, 99)
}

@Composable
private fun BodyView(bodyText: String?, bodyColor: Color, bodyMaxLines: Int?) {

    // Null or empty text emits nothing. Whitespace-only text is still drawn, because this checks
    // isNotEmpty, not isNotBlank.
    if (bodyText?.isNotEmpty() == true) {
        LumiTextView.BasicFormatted(text = bodyText,
            visuals = TextVisuals(color = bodyColor.takeOrElse { DefaultBodyColor }),
            constraints = TextConstraints(maxLines = bodyMaxLines ?: Int.MAX_VALUE),
            htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
            style = DesignSystem.typography.body2
        )
    }
}

@Composable
private fun LeadInView(leadInText: String?) {
    // This is only called when the lead-in is non-blank, so orEmpty just satisfies the non-null
    // parameter.
    LumiTextView.Plain(text = leadInText.orEmpty(),
      visuals = TextVisuals(color = Section1Color),
      constraints = TextConstraints(maxLines = 1),
      style = DesignSystem.typography.subtitle2,)
}

@Composable
private fun TitleView(titleText: String?, titleColor: Color, titleMaxLines: Int?) {
    if (titleText?.isNotEmpty() == true) {
        LumiTextView.BasicFormatted(text = titleText,
            visuals = TextVisuals(color = titleColor.takeOrElse { DefaultTitleColor }),
            constraints = TextConstraints(maxLines = titleMaxLines ?: Int.MAX_VALUE),
            htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
            style = DesignSystem.typography.title1)
    }
}

@Composable
private fun TailView(
    hasTailGraphic: Boolean,
    isMeasuringPhase: Boolean,
    tailGraphicLoadable: Loadable<Graphic.Local, Any>?,
    tailText: String?
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        when {
            // TailGraphicView handles the measuring, loading and ready states. Any other state
            // draws nothing.
            hasTailGraphic -> TailGraphicView(isMeasuringPhase, tailGraphicLoadable)
            else -> {}
        }

        when {
            // The text is drawn only when no graphic is shown and the text is non-empty.
            !hasTailGraphic && tailText?.isNotEmpty() == true -> LumiTextView.Plain(text = tailText,
                visuals = TextVisuals(color = Section1Color),
                constraints = TextConstraints(maxLines = 1),
                style = DesignSystem.typography.subtitle2,)
        }
    }
}

// While measuring or loading, a spacer reserves the size of the graphic.
@Composable
private fun TailGraphicView(isMeasuringPhase: Boolean,
                            tailGraphicLoadable: Loadable<Graphic.Local, Any>?) {
    when {
        // Loading is treated like measuring, so the row does not change size when the graphic
        // arrives.
        isMeasuringPhase || tailGraphicLoadable is Loading -> Spacer(Modifier.size(16.dp))
        // The loaded graphic is always tinted with Section1Color, whatever colour it carries.
        tailGraphicLoadable is Ready -> LocalGraphicRenderer(tailGraphicLoadable.value, Modifier.size(16.dp), colorFilter = ColorFilter.tint(Section1Color))
        else -> {}
    }
}

@Composable
internal fun SeparatorView() {
    // The bar takes 4dp of padding on each side and uses the lead-in's style and colour, so it
    // lines up with the text around it.
    LumiTextView.Plain(
        "|",
        modifier = Modifier.padding(horizontal = 4.dp),
        visuals = TextVisuals(color = Section1Color),
        style = DesignSystem.typography.subtitle2
    )
}

internal fun section1IsDisplayable(cardParams: CardParams): Boolean {
    // The result is true if at least one of lead-in, title, location text or body is displayable.
    // The tail and the location count are not considered, so a card with only a tail returns
    // false.
    val conditionsNotMet = !cardParams.leadInText.isDisplayable() &&
            !cardParams.title.isDisplayable() &&
            !cardParams.locationHighlight?.text.isDisplayable() &&
            !cardParams.body.isDisplayable()

    return !conditionsNotMet
}
