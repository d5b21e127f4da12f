/*
 * Draws a titled list of fare lines in Compose. FareSection draws a section title, then one
 * ContentRow for each item, with a divider only between neighbouring rows. Each ContentRow places
 * a fixed-width label beside a value shown as auto-sized HTML text, with an optional caption
 * underneath. Colors come from the theme through ColorResolver, and each text gets a test tag from
 * the item's accessibility fields.
 */
package app.tellatro.ui

import resources.ColorResolver
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.FareSectionItem
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeHtmlText.AutoSizeHtmlText

import tellaTro.components.SectionTitle
import theme.FontFamilies2
import theme.Theme

/**
 * The caller's modifier applies only to the outer column, while the inner row and texts build
 * fresh modifiers. The caption is drawn only when the hint argument is non-null, whatever the item
 * itself holds.
 */
@Composable
fun ContentRow(item: FareSectionItem, modifier: Modifier = Modifier, hint: String? = null) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label and value share a 22.sp line height, so multi-line values keep the same line
            // spacing as the label.
            val titleStyle = Theme.textStyles.body.copy(
                color = ColorResolver.resolve(Theme.colors.textPrimary),
                lineHeight = 22.sp
            )
            // A fixed 140.dp label width keeps the value column starting at the same x position in
            // every row.
            Text(
                text = item.title,
                modifier = Modifier
                    .width(140.dp)
                    .semantics {
                        testTag = item.accessibility.title
                    },
                style = titleStyle,
            )
            // The value may shrink to no smaller than 14.sp, and AutoSizeHtmlText does the sizing.
            AutoSizeHtmlText(
                text = item.value,
                modifier = Modifier.semantics {
                    testTag = item.accessibility.content
                },
                color = ColorResolver.resolve(Theme.colors.textPrimary),
                minFontSize = 14.sp,
                fontFamily = FontFamilies2.robotoFontFamily,
                lineHeight = 22.sp
            )
        }
        //hint logic
        hint?.let {
            val hintStyle = Theme.textStyles.caption.copy(
                color = ColorResolver.resolve(Theme.colors.textSecondary),
                fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                lineHeight = 18.sp
            )
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .semantics {
                        // When the item has no hint tag, an empty string is set as the test tag
                        // instead of leaving it unset.
                        testTag = item.accessibility.hint ?: ""
                    },
                style = hintStyle,

                )
        }
    }
}

@Composable
fun FareSection(
    title: String,
    items: List<FareSectionItem>,
    modifier: Modifier = Modifier,
    sectionDescription: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // sectionDescription is passed as the title's testTag, not shown as text.
        SectionTitle(title = title, testTag = sectionDescription)
        // For three items, indices 0 and 1 get a divider and index 2 (the lastIndex) does not. A
        // list with one item or none draws no divider.
        items.forEachIndexed { index, item ->
            ContentRow(item, hint = item.hint)
            //Employ divider
            if (index < items.lastIndex) {
                Divider(
                    thickness = 1.dp,
                    color = ColorResolver.resolve(Theme.colors.divider)
                )
            }
        }
    }
}
