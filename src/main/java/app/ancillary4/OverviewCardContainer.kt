/*
 * Renders an overview card: a banner image loaded through Glide, then a padded column holding the
 * header section and the caller's own content below it. The header shows the title (at most two
 * lines, ellipsized), a check icon when insurance is selected, an optional description and an
 * optional more-detail text button. Each semantics helper sets a test tag from the optional
 * accessibility ID and falls back to an empty tag when no ID is passed. A more-detail click
 * reaches the caller only when both the link and the callback are present.
 */
package app.ancillary4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextButton
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.tsp.R
import modifiers.dropShadow
import theme.Theme

@OptIn(ExperimentalGlideComposeApi::class)
@Composable public fun OverviewCardContainer (
  state: OverviewCardState,
  content: @Composable () -> Unit,
  onLinkClick: ((String) -> Unit)? = null,
  accessibilityId: OverviewCardContainerAccessibilityID? = null,
  ) {
  // The rounded background is applied before the drop shadow, and the same primary background
  // colour is repeated on the inner column, so the content area matches the card.
  Card(modifier = Modifier.background(colorResource(Theme.colors.backgroundPrimary), RoundedCornerShape(16.dp)).dropShadow()) {
    Column {
      // A slow or failing load shows the same placeholder drawable, cropped into the fixed 86dp
      // band, so the card height does not change with the load result.
      GlideImage(
        model = state.image,
        contentDescription = "",
        modifier = Modifier.fillMaxWidth().height(86.dp).semantics {
          applyImageSemantics(accessibilityId, this)
        },
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        loading = placeholder(R.drawable.img_placeholder_16_3),
        failure = placeholder(R.drawable.img_placeholder_16_3),
      )
      Column(modifier = Modifier.background(colorResource(Theme.colors.backgroundPrimary)).padding(16.dp)) {
        HeaderSection(state, onLinkClick, accessibilityId)
        // Caller content is composed after the header and inside the same 16dp padding.
        content()
      }
    }
  }
}
/**
 * Does nothing unless both values are non-null. For example, a card with moreDetail text but no
 * moreDetailLink still shows the button, but taps on it are ignored.
 */
private fun invokeIfNotNull(link: String?, onLinkClick: ((String) -> Unit)?) {
  if (link != null && onLinkClick != null) {
    onLinkClick.invoke(link)
  }
}
/**
 * Draws the more-detail button label in subtitle1 with the brand jade colour.
 */
@Composable private fun headerTitleText (
  data: String,
  ) {
  LumiTextView.BasicFormatted(
    data,
    style = DesignSystem.typography.subtitle1.copy(color = DesignSystem.colors.backgroundBrandJadeDefault),
  )
}
/**
 * Marks the title as a heading for screen readers and tags it with the ID's title, or with an
 * empty tag when no ID is given.
 */
private fun applyTitleSemantics(accessibilityId: OverviewCardContainerAccessibilityID?, receiver: SemanticsPropertyReceiver) {
  receiver.heading()
  receiver.testTag = accessibilityId?.title ?: ""
}
@Composable public fun HeaderSection (
  state: OverviewCardState,
  onLinkClick: ((String) -> Unit)? = null,
  accessibilityId: OverviewCardContainerAccessibilityID? = null,
  ) {
  Column {
    // SpaceBetween pushes the check icon to the right edge, and the spacer keeps an 8dp gap after
    // the title.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
      Text(
        state.title.orEmpty(),
        modifier = Modifier.semantics {
          applyTitleSemantics(accessibilityId, this)
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = Theme.textStyles.gt20.copy(color = colorResource(Theme.colors.backgroundSuccess), lineHeight = 26.sp),
      )
      Spacer(modifier = Modifier.width(DesignSystem.spacings.space8))
      if (state.isInsuranceSelected) {
        Image(painterResource(R.drawable.ic_check_circle), null, modifier = Modifier.size(32.dp))
      }
    }
    // orEmpty makes null and "" behave the same, so neither one adds an empty description node.
    if (state.description.orEmpty().isNotEmpty()) {
      Text(
        state.description.orEmpty(),
        modifier = Modifier.semantics {
          applyDescriptionSemantics(accessibilityId, this)
        },
        style = Theme.textStyles.rb14.copy(color = colorResource(Theme.colors.textSecondary), lineHeight = 22.sp),
      )
    }
    // The button depends only on moreDetail being non-null; the link is read here and captured by
    // the click lambda for later taps.
    state.moreDetail?.let { more ->
      val link = state.moreDetailLink
      TspTextButton(
        onClick = {
          invokeIfNotNull(link, onLinkClick)
        },
      ) {
        headerTitleText(more)
      }
    }
  }
}
// The image is kept out of the accessibility tree; only its tag is set.
@OptIn(ExperimentalComposeUiApi::class)
private fun applyImageSemantics(accessibilityId: OverviewCardContainerAccessibilityID?, receiver: SemanticsPropertyReceiver) {
  receiver.invisibleToUser()
  receiver.testTag = accessibilityId?.image ?: ""
}
/**
 * Unlike the title, the description gets only a test tag and no heading role.
 */
private fun applyDescriptionSemantics(accessibilityId: OverviewCardContainerAccessibilityID?, receiver: SemanticsPropertyReceiver) {
  receiver.testTag = accessibilityId?.desc ?: ""
}
