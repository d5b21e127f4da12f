/*
 * Stacks a card's text block from top to bottom: an optional first line (lead-in text or a tag),
 * then a title, then a body, each drawn only when it has content. The title and body line limits
 * are worked out together: each allows three lines when the other is empty and two otherwise. A
 * caller's min-lines values can only lower these limits. mainInfoIsDisplayable is true when a
 * first-line object exists or the title or body passes isDisplayable. The private onDisplayable
 * helper draws a tag only when its text is displayable.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

import kotlin.math.min

@Composable
fun MainInfo( // Parts in order: (First line) / (Title) / (Body)
    firstLineContent: LumiHorizontalDefaultCardsView.FirstLineContent?,
    title: String?,
    body: String?,
    titleMinLines: Int?,
    bodyMinLines: Int?,
) {
    // The title may take three lines when there is no body, and two when there is one.
    val titleExpectMaxLines = when {
        body.isNullOrEmpty() -> 3
        else -> 2
    }
    val titleActualMaxLines = when {
        // titleMinLines works only as a cap: with a body present, 1 gives min(1, 2) = 1 line,
        // while 5 still gives 2. A value of 0 gives a limit of 0.
        titleMinLines != null -> min(titleMinLines, titleExpectMaxLines)
        else -> titleExpectMaxLines
    }

    // 1. Always maximum of three lines in total, given the non-empty of respective fields
    val bodyExpectMaxLines = when {
        // This mirrors the title rule: the body may take three lines without a title and two with
        // one.
        title.isNullOrEmpty() -> 3
        else -> 2
    }
    val bodyActualMaxLines = when {
        // bodyMinLines caps the body in the same way: with no title, 2 gives min(2, 3) = 2.
        bodyMinLines != null -> min(bodyMinLines, bodyExpectMaxLines)
        else -> bodyExpectMaxLines
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A LeadIn with null or empty text draws nothing, and null draws no first line at all.
        when (firstLineContent) {
            is LumiHorizontalDefaultCardsView.FirstLineContent.LeadIn -> {
                with(firstLineContent) {
                    if (!text.isNullOrEmpty()) {
                        // The lead-in is limited to one line in subtitle2, using the color carried
                        // by the LeadIn.
                        LumiTextView.Plain(
                            text = text,
                            visuals = TextVisuals(color = color),
                            constraints = TextConstraints(maxLines = 1),
                            style = DesignSystem.typography.subtitle2,
                        )
                    }
                }
            }

            is LumiHorizontalDefaultCardsView.FirstLineContent.Tag -> {
                // onDisplayable returns early for a null tag or non-displayable text, so the tag
                // view is only composed for real content.
                firstLineContent.onDisplayable { tag ->
                    LumiTagView(
                        text = tag.text,
                        preset = tag.preset,
                        size = LumiTagView.Size.Medium,
                    )
                }
            }

            null -> Unit
        }

        if (!title.isNullOrEmpty()) {
            LumiTextView.BasicFormatted(
                text = title,
                modifier = Modifier.padding(
                    top = when (firstLineContent) {
                        // The 2dp gap depends only on firstLineContent being non-null, so it still
                        // appears when a LeadIn with empty text drew nothing above.
                        null -> 0.dp
                        else -> 2.dp
                    },
                ),
                constraints = TextConstraints(maxLines = titleActualMaxLines),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.title2
            )
        }

        if (!body.isNullOrEmpty()) {
            // The body uses body3 and the same HTML formatting setting as the title, limited by
            // the computed body line count.
            LumiTextView.BasicFormatted(
                text = body,
                constraints = TextConstraints(maxLines = bodyActualMaxLines),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.body3,
            )
        }
    }
}

// MARK: - Facilities
// MARK: Data verification

fun mainInfoIsDisplayable(cardParams: LumiHorizontalDefaultCardsView.CardParams) =
    cardParams.firstLineContent != null ||
        cardParams.title.isDisplayable() ||
        cardParams.body.isDisplayable()

/**
 * The helper is inline, so the block runs directly inside the calling composable.
 */
private inline fun LumiHorizontalDefaultCardsView.FirstLineContent.Tag?.onDisplayable(
    block: (LumiHorizontalDefaultCardsView.FirstLineContent.Tag) -> Unit,
) {
    // After the null check, this is smart-cast, so both text and block(this) use a non-null Tag.
    if (this == null || !text.isDisplayable()) {
        return
    }
    block(this)
}
