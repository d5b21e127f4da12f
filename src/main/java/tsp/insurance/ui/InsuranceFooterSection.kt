/*
 * Renders a full-width, centred footer with the insurance provider logo above a line of
 * secondary-coloured text. Glide loads the logo from logoUrl. The bundled
 * img_insurance_provider_logo drawable is shown both while it loads and if loading fails. The
 * caller's modifier is extended with fillMaxWidth, not replaced.
 */
package tsp.insurance.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun InsuranceFooterSection(logoUrl: String, footerText: String, modifier: Modifier = Modifier) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    GlideImage(
      model = logoUrl,
      contentDescription = null,
      modifier = Modifier.width(100.dp).height(20.dp),
      contentScale = ContentScale.Fit,
      loading = placeholder(R.drawable.img_insurance_provider_logo),
      failure = placeholder(R.drawable.img_insurance_provider_logo),
    )

    Text(
      text = footerText,
      style =
        DesignSystem.typography.body2.copy(
          color = DesignSystem.colors.contentNeutralSecondaryDarkgray
        ),
    )
  }
}
