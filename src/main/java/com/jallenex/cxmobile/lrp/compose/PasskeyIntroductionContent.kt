/*
 * Renders a passkey introduction screen: a full-width illustration above a title and three
 * icon-led lines of caller-supplied text. The public composable sets the outer padded column and
 * hands styling to the private Title and Item helpers, so callers choose only the four strings and
 * the outer modifier.
 */
package com.jallenex.cxmobile.lrp.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.R as UiR

@Composable
internal fun PasskeyIntroductionContent(
    title: String,
    subtitle1: String,
    subtitle2: String,
    subtitle3: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Height follows from the full width through the fixed ratio, so a 360dp-wide column gives
        // an image about 240dp tall. A null content description leaves it out of accessibility
        // services.
        Image(
            painter = painterResource(id = R.drawable.passkey_introduction),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(1.498008f)
        )

        // Spacing here is 24dp between the title and each item, separate from the outer 12dp gap
        // below the image.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Title(title)
            // Only this icon receives a tint; the other two draw in their drawable's own colours.
            Item(subtitle1, R.drawable.icon_face_id, colorResource(R.color.dark_cyan_300))
            Item(subtitle2, R.drawable.icon_profile)
            Item(subtitle3, R.drawable.icon_two_tone_lock)
        }
    }
}

@Composable
private fun Title(title: String) {
    Text(
        text = title,
        color = colorResource(UiR.color.cx_lrp_text_color_black),
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilies.gtWalsheim,
        lineHeight = 32.sp
    )
}

/**
 * When color is null no ColorFilter is applied, so the icon keeps its original colours.
 */
@Composable
private fun Item(title: String, @DrawableRes icon: Int, color: Color? = null) {
    Row {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = color?.let { ColorFilter.tint(it) }
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The 4dp top padding shifts the text down next to the 24dp icon, 8dp to its right.
        Text(
            text = title,
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(UiR.color.cx_lrp_text_color_black),
            fontSize = 14.sp,
            fontFamily = FontFamilies.cathaySans,
            lineHeight = 22.sp
        )
    }
}
