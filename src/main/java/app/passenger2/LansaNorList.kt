/*
 * Renders a titled vertical list of booking-bound summary cards: LansaNorList draws the title, a
 * 16 dp gap, then hands off to LansaNorListCard, which lays out one LansaNorCard per BoundSummary
 * and passes expanded to each card as showDetails.
 */
package app.passenger2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lansanor.LansaNorCard
import color.toComposeColor
import app.theme.TravelUIComponentTheme

@Composable
fun LansaNorList(
  title: String,
  list: List<BoundSummary>,
  expanded: Boolean = false,
  testTag: String = ""
) {

  Column {

    Text(
      text = title,
      style = TravelUIComponentTheme.textStyles.title.copy(
        color = TravelUIComponentTheme.colors.title.toComposeColor(),
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
      ),
      modifier = Modifier.semantics {
        // The outer parameter is assigned to the semantics receiver's testTag, so the title node
        // carries the caller's tag.
        this.testTag = testTag
      }
    )

    Spacer(modifier = Modifier.height(16.dp))

    LansaNorListCard(
      list = list,
      expanded = expanded
    )

  }

}

@Composable
fun LansaNorListCard(
  list: List<BoundSummary>,
  expanded: Boolean = false
) {

  Column(
    modifier = Modifier.fillMaxWidth()
  ) {

    list.forEachIndexed { index, item ->

      LansaNorCard(boundSummary = item, showDetails = expanded)

      // Gaps go only between cards: with three items, spacers follow indices 0 and 1 and none
      // follows the last; an empty list draws nothing.
      if (index < list.lastIndex) {
        Spacer(modifier = Modifier.height(16.dp))
      }

    }

  }

}
