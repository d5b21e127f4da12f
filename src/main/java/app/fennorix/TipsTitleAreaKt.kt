/*
 * Renders a bold title followed by a bulleted list of tips, with each row laid out by Item. The
 * optional ReminderContent supplies accessibility text: its title describes the heading, and its
 * tips list is matched to the visible tips by index. Link clicks inside a tip's HTML text pass
 * through Item to the optional onLinkClicked callback. A 16dp spacer ends the column.
 */
package app.fennorix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import theme.FontFamilies2
import theme.Theme
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TipsTitleArea(
    modifier: Modifier = Modifier,
    title: String,
    tips: List<String>,
    onLinkClicked: ((String) -> Unit)? = null,
    reminderContent: ReminderContent? = null,
){
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.semantics(mergeDescendants = false) {
                // When reminderContent is null, or its title is null, the heading's description
                // falls back to an empty string.
                contentDescription = reminderContent?.title ?: ""
            },
            style = Theme.textStyles.title.copy(
                color = colorResource(Theme.colors.primary),
                fontWeight = FontWeight.Bold,
                lineHeight = 26.sp
            )
        )
        // The index serves two purposes: it picks the padding of the first row and looks up the
        // matching entry in reminderContent.tips.
        tips.forEachIndexed { index, tip ->
            Item(
                index = index,
                text = tip,
                onLinkClicked = { tip ->  onLinkClicked?.let { it(tip) }},
                ttsText = if(reminderContent != null && reminderContent.tips != null)  reminderContent.tips?.getOrNull(index).orEmpty() else ""
            )

        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws one tip row: a filled dot, then the tip text with any HTML links, which report clicks
 * through onLinkClicked.
 */
@Composable
fun Item(
    index: Int,
    text: String,
    onLinkClicked: (String) -> Unit = {},
    ttsText: String
) {
    // Only index 0 gets 16dp of top padding, which separates the list from the title. The 22dp dot
    // box minus 9dp padding on each side leaves a 4dp circle.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = if(index == 0) 16.dp else 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // Bullet dot in front of the tip
        Box(
            modifier = Modifier.size(22.dp).padding(9.dp).background(
                color = colorResource(Theme.colors.primary),
                shape = RoundedCornerShape(100)
            )
        ){
        }
        TextWithHTMLTags(
            text = text,
            fontSize = 14.sp,
            fontFamily = FontFamilies2.robotoFontFamily,
            lineHeight = 22.sp,
            color = colorResource(Theme.colors.onSurface),
            hyperLinkColor = colorResource(Theme.colors.primary),
            modifier = Modifier.semantics(mergeDescendants = false) {
                // Each tip gets its own description from ttsText, so the row does not reuse the
                // visible HTML text.
                contentDescription = ttsText
            },
            onClick = {
                onLinkClicked(it)
            }
        )
    }
}
