/*
 * Builds the recommended label content that TitleBar places inside a rounded Surface. The star
 * icon is a classic Android ImageView made by createStarImageView and embedded through
 * AndroidView. It is followed by the localized label text, in one fixed-height row.
 */
package belberen

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.jallenex.tsp.R
import localization.LocalizedStrings
import theme.Theme
import theme.gtFontFamily

/**
 * Loads the star drawable with no theme and sets it on a new ImageView; AndroidView calls this as
 * its factory when it first creates the view.
 */
public fun createStarImageView(context: Context): ImageView {
    val imageView = ImageView(context)
    imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_recommend_star, null))
    return imageView
}

val recommendedLabelLambda = @Composable {
    // The row has a fixed height of 22dp while its width wraps the star and text.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(22.dp)
            .padding(horizontal = 4.dp)
    ) {
        // The embedded view is sized to 12dp and centered vertically in the row.
        AndroidView(
            factory = { context ->
                createStarImageView(context)
            },
            modifier = Modifier.size(12.dp).align(Alignment.CenterVertically)
        )
        // A 1dp spacer keeps a small gap between the star and the text.
        Spacer(modifier = Modifier.width(1.dp).fillMaxHeight())
        // The fixed line height and 4dp vertical padding keep the caption centered within the 22dp
        // row.
        Text(
            text = LocalizedStrings.getString("tsp.mobile.melmeLioPage.recommendedLabel.text"),
            modifier = Modifier.align(Alignment.CenterVertically).padding(top = 4.dp, bottom = 4.dp),
            fontFamily = gtFontFamily,
            style = Theme.textStyles.caption.copy(
                color = colorResource(Theme.colors.recommendedLabelText),
                lineHeight = 14.sp
            )
        )
    }
}
