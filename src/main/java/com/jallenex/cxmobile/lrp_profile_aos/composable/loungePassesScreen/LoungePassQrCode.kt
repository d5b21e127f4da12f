/*
 * Draws the QR area of a lounge pass card with Compose. It looks up a signature for the selected
 * card's entitlement id in a collected map, turns that signature into a QR bitmap, and shows the
 * bitmap with the entitlement id under it. While no bitmap exists, a placeholder image is shown
 * instead. Over the placeholder sits either a rotating spinner, while the spinning flow is true,
 * or a retry pill that calls onRetry. Both branches place the id label in the enclosing Box at the
 * same fixed top offset.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.loungePassesScreen

import android.graphics.Bitmap
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.QrText
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.model.LoungePassState
import com.jallenex.cxmobile.lrp_profile_aos.utils.QrCodeGenerator
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.lanvotro.instrument.lanvoTroMask
import kotlinx.coroutines.flow.StateFlow
import app.ui.theme.AppConstants

// A received pass shows a bold "R" after its entitlement id.
private const val R_SIGN_INDICATOR = "Y"

/**
 * Both flows are collected as Compose state, so each new emission recomposes this function and can
 * start a new QR build through the signature key.
 */
@Composable
fun LoungePassQrCode(
    dataSource: LrpDataSource,
    selectedCard: LoungePassState,
    isSpinningFlow: StateFlow<Boolean>,
    onRetry: () -> Unit,
    onClick: () -> Unit,
    entitlementsMapByMembershipIdFlow: StateFlow<Map<String, String?>>
) {
    val context = LocalContext.current
    val isSpinning by isSpinningFlow.collectAsState()
    val qrText = selectedCard.qrText
    val entitlementsMap by entitlementsMapByMembershipIdFlow.collectAsState()
    // A missing key and a key mapped to null both give null here, and either one leads to the
    // placeholder branch. For example, a map of {"E1" to "sig"} with entitlement id "E1" yields
    // "sig".
    val signature: String? = entitlementsMap[selectedCard.qrText.entitlementId]
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent)
    ) {
        // The same pixel size is used for width and height, so the generated bitmap is square. The
        // image below then draws it at a fixed 156.dp, scaling it if the two sizes differ.
        val qrCodeLength = context.resources.getDimensionPixelSize(R.dimen.membership_card_qrcode_width_and_height)
        // This holds null until the effect below first assigns a value, so the first frame always
        // shows the placeholder.
        val qrBitmapState = remember { mutableStateOf<Bitmap?>(null) }
        // Keyed on signature, so the bitmap is rebuilt only when the signature for this
        // entitlement changes. A null signature clears any earlier bitmap, so the placeholder is
        // shown instead.
        LaunchedEffect(signature) {
            qrBitmapState.value = signature?.let { queryMapText ->
                QrCodeGenerator.createQrCodeBitmap(
                    content = queryMapText,
                    withPx = qrCodeLength,
                    heightPx = qrCodeLength
                )
            }
        }
        val qrBitmap = qrBitmapState.value
        if (qrBitmap != null) {
            // The QR bitmap is drawn with low filter quality at 156.dp, 8.dp down from the top,
            // and then has lanvoTroMask applied.
            Image(
                painter = BitmapPainter(qrBitmap.asImageBitmap(), filterQuality = FilterQuality.Low),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = AppConstants.padding8)
                    .size(156.dp)
                    .align(Alignment.TopCenter)
                    .lanvoTroMask()
            )
            // The id label is added in both branches, so it stays visible whether or not a QR code
            // exists.
            EntitlementId(selectedCard, qrText)
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.qr_code_placeholder),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = AppConstants.padding10)
                        .size(158.dp)
                )
                EntitlementId(selectedCard, qrText)
                if (isSpinning) {
                    // The rotation goes from 0 to -360 degrees, which is counter-clockwise, over
                    // 500 ms and restarts every cycle. The transition exists only while isSpinning
                    // is true, because it is created inside this branch.
                    val spinnerRotation by rememberInfiniteTransition().animateFloat(
                        initialValue = 0f,
                        targetValue = -360f,
                        animationSpec = infiniteRepeatable(tween(durationMillis = 500, easing = LinearOutSlowInEasing))
                    )
                    Image(painter = painterResource(id = R.mipmap.ic_spinner), contentDescription = "", modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 87.dp)
                        .size(width = 36.dp, height = 32.dp)
                        .graphicsLayer {
                            // The pivot is at 55.5% of the width and half the height, so the icon
                            // turns about that point rather than its exact center.
                            transformOrigin = TransformOrigin(0.555f, 0.5f)
                            rotationZ = spinnerRotation
                        })
                } else {
                    // The retry pill is 54 by 26 dp with a 13.dp corner radius, which is half its
                    // height, so both ends are fully round. A tap calls onRetry, and the caller
                    // decides when isSpinning flips.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 89.dp)
                            .width(54.dp)
                            .height(26.dp)
                            .border(1.dp, colorResource(R.color.dark_cyan_300), shape = RoundedCornerShape(13.dp))
                            .clickable(onClick = onRetry)
                    ) {
                        // The factory builds the CustomTextView once. The update block runs again
                        // on recomposition and reapplies the style, the color and the retry text
                        // fetched from dataSource by key.
                        AndroidView(
                            factory = { context ->
                                CustomTextView(context)
                            },
                            modifier = Modifier
                                .align(Alignment.Center)
                                .height(19.dp),
                            update = { customTextView ->
                                customTextView.setCustomStyle(CustomTextView.CustomStyle.Body_12)
                                customTextView.setTextColor(
                                    ContextCompat.getColor(
                                        customTextView.context,
                                        R.color.dark_cyan_300
                                    )
                                )
                                customTextView.text = dataSource.getString("newLoungePass.loungePassPage.retry")
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is declared on BoxScope so it can call align inside the caller's Box. Its top padding of
 * 188.dp puts it below either image, which end at about 164 or 168 dp.
 */
@Composable
fun BoxScope.EntitlementId(selectedCard: LoungePassState, qrText: QrText) {
    // The received flag comes from selectedCard, but the id comes from the qrText parameter. The
    // caller passes selectedCard.qrText, so both values come from the same object. For example, id
    // "ABC123" with a matching flag gives "ABC123", then an ideographic space (U+3000), then a
    // bold R.
    val entitlementIdText = if (R_SIGN_INDICATOR == selectedCard.qrText.isReceived) {
        "%s\u3000<b>R</b>"
    } else {
        "%s"
    }
    // The update block fills the template with the entitlement id and passes the string, including
    // its HTML tags, to TextBinder.setHtmlLinkText. It then reapplies the style on every
    // recomposition.
    AndroidView(
        factory = { context ->
            CustomTextView(context)
        },
        modifier = Modifier
            .padding(top = 188.dp)
            .align(Alignment.TopCenter)
            .height(19.dp)
            .lanvoTroMask(),
        update = { customTextView ->
            customTextView.setCustomStyle(CustomTextView.CustomStyle.Body_12)
            TextBinder.setHtmlLinkText(
                customTextView,
                entitlementIdText.format(qrText.entitlementId)
            )
        }
    )
}
