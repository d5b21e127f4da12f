/*
 * Renders a payment-page miles-plus-cash banner from a MilesCashBannerState, using Compose for
 * layout and CustomTextView instances hosted through AndroidView for styled HTML text.
 * MilesCashBannerComposable decides visibility, background colour, and whether the discount tag
 * and CTA button appear. It then passes state.milesInfo to MilesInfoSection, which draws a
 * different block for the Used and Balance subtypes. Each AndroidView builds its view once in
 * factory and re-applies styling, text and icons whenever update runs, so update code must give
 * the same result when repeated. Link taps in the description text are handled by
 * WebViewLinkCallback.
 */
package com.jallenex.mobile.payment.compose

import android.text.TextUtils
import android.util.TypedValue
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.jallenex.mobile.payment.helper.MilesCashBannerState
import com.jallenex.mobile.payment.helper.MilesInfo
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import app.payment.ui.AmountUtils
import localization.LocalizedStrings
import app.lrp.profile.TierType
import com.jallenex.mobile.payment.R as PaymentR
import com.jallenex.mobile.tl.uicomponent.R as TlR

/**
 * Draws the whole banner from state. onCtaClick defaults to a no-op and is only wired to the
 * button, which appears only when milesInfo is not a Balance.
 */
@Composable
fun MilesCashBannerComposable(
    state: MilesCashBannerState,
    onCtaClick: () -> Unit = {}
) {
    // When hidden, a zero-height Spacer is emitted and nothing else is composed, so the banner
    // takes no space and no other state field is read.
    if (!state.isVisible) {
        Spacer(modifier = Modifier.height(0.dp))
        return
    }

    val context = LocalContext.current

    // hasSufficientMiles sets both the background colour and, further down, whether the discount
    // tag can appear at all.
    val backgroundColor = if (state.hasSufficientMiles) {
        DesignSystem.colors.backgroundNeutralYellow
    } else {
        DesignSystem.colors.backgroundNeutralMediumgray
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = PaymentR.drawable.payment_miles_plus_cash),
                contentDescription = "Miles Plus Cash Icon",
                modifier = Modifier.size(40.dp)
            )

            // The lambda parameter named context shadows the outer one only inside factory. In
            // update, context refers to the LocalContext captured above, while view.context is the
            // view's own context.
            AndroidView(
                modifier = Modifier.padding(start = 8.dp),
                factory = { context -> CustomTextView(context) },
                update = { view ->
                    view.apply {
                        // CustomTextView's setTypeface takes the font as a string read from
                        // resources, not as a Typeface object.
                        setTypeface(view.context.getString(R.string.font_gt_walsheim_bold))
                        // The title is forced to one line and cut with an ellipsis at the end, so
                        // a long localized title never pushes the banner taller.
                        isSingleLine = true
                        ellipsize = TextUtils.TruncateAt.END
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        setTextColor(context.getColor(R.color.cx_black))
                        // The title comes from the localization key and is passed through the HTML
                        // link binder, so any markup in the localized string is rendered rather
                        // than shown literally.
                        TextBinder.setHtmlLinkText(
                            textView = this,
                            htmlLinkText = LocalizedStrings.getLocalizedString("paymentpage.MPCbanner.title")
                        )
                    }
                }
            )
        }

        // The tag shows only when all three hold: miles are sufficient, discountInfo is non-null,
        // and its tagDescription has non-whitespace text. Otherwise this block adds nothing.
        if (state.hasSufficientMiles) {
            state.discountInfo
                ?.takeIf { it.tagDescription.isNotBlank() }
                ?.let { discountInfo ->

                    val contentColor = if (discountInfo.tier == TierType.DP.tierTypeValue) {
                        // The promotion icon is tinted white only for the DP tier. Every other
                        // tier passes a null filter, so the drawable keeps its own colours.
                        ColorFilter.tint(Color.White)
                    } else null

                    // The preset name is the localized value matched to the tier, with "dark"
                    // appended directly and no separator. For example, a matched value of X
                    // becomes the preset Xdark.
                    val tagLabel = LocalizedStrings.findValueMatching(
                        selectorTag = "paymentpage.MPCbanner.memberTierDiscountLabelStyle",
                        selectorValue = discountInfo.tier
                    ) + "dark"

                    LumiTagView(
                        preset = LumiTagView.Preset(tagLabel),
                        modifier = Modifier.padding(top = 8.dp),
                        leadingIcon = Graphic(
                            painterResource(PaymentR.drawable.payment_icon_promotion),
                            null,
                            contentColor
                        ),
                        text = discountInfo.tagDescription
                    )
                }
        }

        // The description fills the width and renders links in the green action colour. Taps on
        // those links go to a WebViewLinkCallback bound to this same view.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            factory = { context -> CustomTextView(context) },
            update = { view ->
                view.apply {
                    setTypeface(view.context.getString(R.string.font_regular))
                    // lineHeight is set in pixels, so the 22dp value is converted with dp2px
                    // first.
                    lineHeight = CommonUtils.dp2px(view.context, 22f)
                    setCustomStyle(CustomTextView.CustomStyle.Body_14)
                    setTextColor(context.getColor(R.color.cx_black))
                    setLinkTextColor(context.getColor(R.color.cx_action_sheet_text_green))
                    // The boolean flags and the callback are passed in the binder's own positional
                    // order. Changing the order changes their meaning.
                    TextBinder.setHtmlLinkText(
                        this,
                        state.descriptionText,
                        true,
                        false,
                        callback = WebViewLinkCallback(this)
                    )
                }
            }
        )

        // MilesInfoSection draws content only for the Used and Balance subtypes. Any other
        // MilesInfo falls through to its empty else branch and adds nothing here.
        MilesInfoSection(state.milesInfo)

        // The balance state shows no call-to-action button
        if (state.milesInfo !is MilesInfo.Balance) {
            // The button wraps its text width at a fixed 36dp height, uses the secondary theme,
            // and shows state.ctaText. The two positional booleans follow CXCtaButton's parameter
            // order.
            CXCtaButton(
                Modifier
                    .padding(top = 18.dp)
                    .wrapContentWidth()
                    .height(36.dp),
                ButtonTheme.SECONDARY,
                true,
                false,
                state.ctaText,
                onClick = onCtaClick
            )
        }
    }
}

/**
 * Branches on the runtime subtype of milesInfo and composes one of two layouts, each with a top
 * padding of 16dp.
 */
@Composable
fun MilesInfoSection(milesInfo: MilesInfo) {
    val context = LocalContext.current

    when (milesInfo) {
        is MilesInfo.Used -> {
            // The Used layout is a small grey title, then a row of: the localized total label, an
            // optional struck-through selected amount, and the bold used amount.
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The caption is 12sp on an 18dp line height, in dark grey.
                AndroidView(
                    factory = { context -> CustomTextView(context) },
                    update = { view ->
                        view.apply {
                            setTypeface(view.context.getString(R.string.font_regular))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            lineHeight = CommonUtils.dp2px(view.context, 18f)
                            setTextColor(context.getColor(R.color.cx_grey_dark))
                            TextBinder.setHtmlLinkText(this, milesInfo.title)
                        }
                    }
                )

                // The row children sit left to right in declaration order, so the selected amount
                // always appears before the used amount.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AndroidView(
                        factory = { context -> CustomTextView(context) },
                        update = { view ->
                            view.apply {
                                setCustomStyle(CustomTextView.CustomStyle.H5)
                                setTypeface(view.context.getString(R.string.font_regular))
                                setTextColor(view.context.getColor(TlR.color.text_primary))
                                TextBinder.setHtmlLinkText(
                                    view,
                                    LocalizedStrings.getLocalizedString("paymentpage.MPCbanner.usedMilesTotal")
                                )
                            }
                        }
                    )
                    // The selected amount appears only when it differs from the used amount. For
                    // example, with selectedMiles 10000 and usedMiles 8000, the row shows the
                    // label, then the 10000 figure struck through in grey, then 8000 in bold. If
                    // both are 8000, only the bold figure shows.
                    if (milesInfo.selectedMiles != milesInfo.usedMiles) {
                        AndroidView(
                            factory = { context -> CustomTextView(context) },
                            update = { view ->
                                view.apply {
                                    setCustomStyle(CustomTextView.CustomStyle.H5)
                                    setTypeface(view.context.getString(R.string.font_regular))
                                    setTextColor(view.context.getColor(TlR.color.tint_icon_disable))
                                    TextBinder.setHtmlLinkText(
                                        textView = view,
                                        htmlLinkText = AmountUtils.formatAmount(milesInfo.selectedMiles)
                                    )
                                    // getDrawable can return null. In that case no icon is
                                    // inserted, but the amount text and the strike-through still
                                    // apply.
                                    ContextCompat.getDrawable(
                                        view.context,
                                        PaymentR.drawable.payment_asia_miles
                                    )
                                        ?.let { drawable ->
                                            val wrapped = drawable.mutate()
                                            // mutate() is called before tinting so that the grey
                                            // tint applies to this drawable instance, not to the
                                            // constant state shared with other drawables loaded
                                            // from the same resource. The tint matches this text's
                                            // disabled colour.
                                            DrawableCompat.setTint(
                                                DrawableCompat.wrap(wrapped),
                                                view.context.resources.getColor(TlR.color.tint_icon_disable)
                                            )
                                            // Bounds are set to a 16dp square converted to pixels,
                                            // so the icon has an explicit size before it is
                                            // inserted into the text.
                                            wrapped.setBounds(
                                                0,
                                                0,
                                                CommonUtils.dp2px(
                                                    view.context,
                                                    16f
                                                ),
                                                CommonUtils.dp2px(
                                                    view.context,
                                                    16f
                                                )
                                            )
                                            // The icon is inserted after the amount text has been
                                            // bound in this same update pass.
                                            CustomTextView.insertIcon(
                                                view,
                                                0,
                                                4f,
                                                0f,
                                                drawable
                                            )
                                        }
                                    // Strike through the originally selected miles
                                    paintFlags =
                                        this.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                                }
                            }
                        )
                    }
                    // The used amount is always shown in the Used layout, in bold dark text with
                    // an untinted icon.
                    AndroidView(
                        factory = { context -> CustomTextView(context) },
                        update = { view ->
                            view.apply {
                                setCustomStyle(CustomTextView.CustomStyle.H5)
                                setTypeface(view.context.getString(R.string.font_bold))
                                setTextColor(view.context.getColor(TlR.color.text_dark))
                                TextBinder.setHtmlLinkText(
                                    view,
                                    AmountUtils.formatAmount(milesInfo.usedMiles)
                                )
                                // This icon is neither mutated nor tinted, so it keeps the
                                // drawable's own colours.
                                ContextCompat.getDrawable(
                                    view.context,
                                    PaymentR.drawable.payment_asia_miles
                                )?.apply {
                                    setBounds(
                                        0,
                                        0,
                                        CommonUtils.dp2px(
                                            view.context,
                                            16f
                                        ),
                                        CommonUtils.dp2px(
                                            view.context,
                                            16f
                                        )
                                    )
                                    CustomTextView.insertIcon(
                                        view,
                                        0,
                                        4f,
                                        0f,
                                        this
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }

        is MilesInfo.Balance -> {
            // The Balance layout is a caption title plus the balance amount with an icon. The
            // parent omits the CTA button for this subtype.
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both an explicit 12sp size and the Body_12 custom style are applied, with the
                // style set last.
                AndroidView(
                    factory = { context -> CustomTextView(context) },
                    update = { view ->
                        view.apply {
                            setTypeface(view.context.getString(R.string.font_regular))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            lineHeight = CommonUtils.dp2px(view.context, 18f)
                            setCustomStyle(CustomTextView.CustomStyle.Body_12)
                            setTextColor(context.getColor(TlR.color.tint_icon_disable))
                            TextBinder.setHtmlLinkText(this, milesInfo.title)
                        }
                    }
                )

                // The balance figure is 16sp on a 24dp line height, in bold primary text.
                AndroidView(
                    factory = { context -> CustomTextView(context) },
                    update = { view ->
                        view.apply {
                            lineHeight = CommonUtils.dp2px(context, 24f)
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            setTypeface(view.context.getString(R.string.font_bold))
                            setTextColor(context.getColor(TlR.color.text_primary))
                            TextBinder.setHtmlLinkText(
                                textView = view,
                                htmlLinkText = AmountUtils.formatAmount(milesInfo.balance)
                            )
                            ContextCompat.getDrawable(
                                view.context,
                                PaymentR.drawable.payment_asia_miles
                            )?.apply {
                                setBounds(
                                    0, 0,
                                    CommonUtils.dp2px(
                                        view.context,
                                        16f
                                    ),
                                    CommonUtils.dp2px(
                                        view.context,
                                        16f
                                    )
                                )
                                // This call passes 0f as the third argument, where the Used rows
                                // pass 4f.
                                CustomTextView.insertIcon(view, 0, 0f, 0f, this)
                            }
                        }
                    }
                )
            }
        }

        else -> {}
    }
}
