/*
 * Renders a full-width section heading: a band in the theme's secondary background with 16dp
 * horizontal and 8dp vertical padding, holding the title in the theme's gt14 style made bold with
 * an 18sp line height. The caller must supply a test tag, which is attached to the text's own
 * semantics node.
 */
package tellaTro.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Theme

@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier,
    testTag: String,
) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(colorResource(Theme.colors.backgroundSecondary))
                .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = title,
            modifier =
                Modifier.semantics(
                    mergeDescendants = false,
                ) {
                    // Inside this lambda the parameter named testTag shadows the semantics
                    // property of the same name, so this. is needed to assign the property from
                    // the parameter.
                    this.testTag = testTag
                },
            color = colorResource(Theme.colors.textPrimary),
            style =
                Theme.textStyles.gt14.copy(
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp,
                ),
        )
    }
}
