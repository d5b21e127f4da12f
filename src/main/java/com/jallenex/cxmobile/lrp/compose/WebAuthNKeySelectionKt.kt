/*
 * Renders a Compose screen where the user picks one WebAuthn public-key credential source from a
 * list. Each source appears as a tappable row. KeySelectionScreen builds one label per source,
 * then draws a KeySelectionItem for each label inside a rounded panel, with dividers between rows.
 * A tap passes that row's source to onSelect through invokeSelection. Text uses the view-based
 * CustomTextView wrapped in AndroidView, styled by bindTitleView and bindDescriptionView.
 */
package com.jallenex.cxmobile.lrp.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.CustomTextView
import localization.LocalizedStrings
import org.braledex.android.auth.b
import org.braledex.android.auth.webauthn.PublicKeyCredentialSource

/**
 * Default handler for KeySelectionScreen; it ignores the source, so taps do nothing unless the
 * caller supplies a callback.
 */
fun noOpSelection(source: PublicKeyCredentialSource?) {
}

fun invokeSelection(
    function: (PublicKeyCredentialSource?) -> Unit,
    source: PublicKeyCredentialSource?
) {
    // Passes the source on unchanged, including null when the row was built without one.
    function(source)
}

fun bindTitleView(title: String, view: CustomTextView) {
    // Called from AndroidView's update block, so it runs again on recomposition and the text
    // tracks the latest title.
    with(view) {
        setText(title)
        setTextColor(context.getColor(R.color.lrp_text))
        setCustomStyle(CustomTextView.CustomStyle.H5)
    }
}

fun bindDescriptionView(context: Context, view: CustomTextView) {
    with(view) {
        setCustomStyle(CustomTextView.CustomStyle.Body_14)
        // The text comes from a fixed localization key, not a parameter, so every caller shows the
        // same description.
        setText("${LocalizedStrings.getLocalizedString("ccsi.common.selectPasskey.description")}")
        setTextColor(context.getColor(R.color.lrp_nevada))
    }
}

/**
 * A row with a leading icon, the title and a trailing tinted arrow. If source is left at its null
 * default, a tap calls onSelect with null.
 */
@Composable
fun KeySelectionItem(
    source: PublicKeyCredentialSource? = null,
    title: String,
    onSelect: (PublicKeyCredentialSource?) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickable { invokeSelection(onSelect, source) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ico_passkey_seleciton),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp)
        )
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.padding(start = 16.dp),
            update = { bindTitleView(title, it) }
        )
        // The weighted spacer takes all free width, which pins the arrow to the right edge
        // whatever the title length.
        Spacer(modifier = Modifier.weight(1f))
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            Image(
                painter = painterResource(id = R.drawable.ico_passkey_selection_right_arrow),
                contentDescription = null,
                modifier = Modifier.size(24.dp, 24.dp),
                colorFilter = ColorFilter.tint(Color(0xFF66686A))
            )
        }
    }
}

@Composable
fun KeySelectionScreen(
    list: List<PublicKeyCredentialSource>,
    onSelect: (PublicKeyCredentialSource?) -> Unit = ::noOpSelection
) {
    // Read once here and reused for the separator colour and for the description binding.
    val context = LocalContext.current

    Column {
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Color(context.getColor(com.jallenex.mobile.uicomponent.R.color.bottom_sheet_handle_color)))
        )
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
        ) {
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier.padding(top = 24.dp),
                update = { bindDescriptionView(context, it) }
            )
            Spacer(Modifier.height(16.dp))
            // One label per source, in list order: the result of b(), a space, then a().b() in
            // parentheses.
            val credentialDisplayNames = list.map { "${it.b()} " +
                    "(${it.a().b()})" }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF9F9F9), RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp))
            ) {
                Column {
                    // Labels share indices with list, so getOrNull(i) returns the source that the
                    // label was built from.
                    credentialDisplayNames.forEachIndexed { i, name ->
                        KeySelectionItem(list.getOrNull(i), name, onSelect)
                        // Dividers go only between rows. With three sources, i = 0 and i = 1 get
                        // one and i = 2 does not. One source gets none, and an empty list leaves
                        // the panel empty.
                        if (i < credentialDisplayNames.size - 1) {
                            Divider(
                                color = Color(0xFFE6E7E8),
                                thickness = 1.dp,
                            )
                        }
                    }
                }
            }
        }
    }

}
