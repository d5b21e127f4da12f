/*
 * Draws one insurance benefit as a top-aligned row: a fixed-size icon loaded with Glide from the
 * state's iconUrl, then the formatted description. The caller's modifier applies to the whole row.
 * Only description and iconUrl are read; benefitType does not affect the rendering.
 */
package insurance.benefit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.tsp.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun InsuranceBenefitItem(item: InsuranceBenefitState, modifier: Modifier = Modifier) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
    verticalAlignment = Alignment.Top,
  ) {
    // A blank iconUrl is passed as a null model rather than an empty string. Loading and failure
    // both show the same placeholder drawable. A null contentDescription marks the icon as
    // decorative for accessibility.
    GlideImage(
      model = item.iconUrl.takeIf { it.isNotBlank() },
      contentDescription = null,
      modifier = Modifier.size(DesignSystem.spacings.space32),
      alignment = Alignment.Center,
      contentScale = ContentScale.Fit,
      loading = placeholder(R.drawable.ic_green_circle_placeholder),
      failure = placeholder(R.drawable.ic_green_circle_placeholder),
    )
    // weight(1f) gives the text all width left after the icon and spacing, so long descriptions
    // wrap beside the icon.
    LumiTextView.BasicFormatted(
      item.description,
      Modifier.weight(1f),
      style =
        DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentNeutralPrimary),
    )
  }
}
