/*
 * Draws home-screen reminder cards and a swipeable list of them. Each card shows a circular icon,
 * a one-line title, a description of up to two lines with HTML links, and an arrow; tapping the
 * card or the arrow runs the card's click action. ReminderMessageList gives every card one shared
 * height from calculateCardHeight. That function measures DescriptionContentText off screen at the
 * width the text column gets inside a card, so the measured and displayed descriptions use the
 * same text setup. Screen readers visit the title, then the description, then the arrow, inside
 * the row's traversal group.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.text.TextUtils
import android.view.View
import androidx.appcompat.R.color as R_color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CustomTextView.CustomStyle.Body_12
import com.jallenex.mobile.uicomponent.CustomTextView.CustomStyle.Body_12_bold
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText

/**
 * The card is always 290 dp wide, matching childWidth in ReminderMessageList; its height comes
 * only from the caller's modifier.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ReminderMessageCard(
    card: CardData,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier
            .width(290.dp)
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(8.dp),
                clip = true,
                ambientColor = Color.Black.copy(alpha = 0.2f),
                spotColor = Color.Black.copy(alpha = 0.2f)
            ).pointerInput(Unit) {
                // onTap runs only for a completed tap; if cardClickAction is null the tap does
                // nothing.
                detectTapGestures(
                    onPress = { tryAwaitRelease() },
                    onTap = { card.cardClickAction?.invoke() }
                )
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .semantics { isTraversalGroup = true },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Every icon branch below uses this 40 dp grey circle with its 1.5 dp border, so URL
            // images and drawables look the same.
            val modifier = Modifier
                .size(40.dp)
                .background(
                    colorResource(R_color.material_grey_100),
                    CircleShape
                ).border(
                    1.5.dp,
                    colorResource(R.color.button_secondary),
                    CircleShape
                ).padding(horizontal = 8.dp)
            // A URL icon shows the placeholder drawable while loading and shows failResId on
            // failure, or the placeholder again when failResId is null.
            when (val iconSource = card.iconSource) {
                is IconSource.CustomIconUrl -> GlideImage(
                    model = iconSource.url, contentDescription = null,
                    modifier = modifier,
                    loading = placeholder(ReminderMessageIconType.PLACEHOLDER.iconImageId),
                    failure = placeholder(iconSource.failResId ?: ReminderMessageIconType.PLACEHOLDER.iconImageId),
                )

                is IconSource.CustomIconResId,
                is IconSource.PredefinedIconType -> {
                    // The else branch is never taken, because the outer branch admits only these
                    // two icon types.
                    val resId = when (iconSource) {
                        is IconSource.CustomIconResId -> iconSource.resId
                        is IconSource.PredefinedIconType -> iconSource.type.iconImageId
                        else -> null
                    }
                    // When resId is null no icon is drawn, and the text starts right after the 8
                    // dp spacer.
                    if (resId != null) {
                        // Color.Unspecified keeps the drawable's own colours instead of tinting
                        // it.
                        Icon(
                            painter = painterResource(resId),
                            contentDescription = null,
                            modifier = modifier,
                            tint = Color.Unspecified
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(8.dp))
            // Weight 1f gives the text column whatever width is left after the icon, the spacer
            // and the arrow.
            Column(
                modifier = Modifier.weight(1f) // Allows text to take available space
            ) {
                // Title
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .semantics { traversalIndex = 1f },
                    update = { textView ->
                        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textView.setCustomStyle(Body_12_bold)
                        textView.text = card.title
                        textView.maxLines = 1
                        textView.ellipsize = TextUtils.TruncateAt.END
                    }
                )

                // Description
                DescriptionContentText(card)
            }

            // Arrow Icon
            Icon(
                painter = painterResource(id = R.drawable.icon_gray_arrow),
                contentDescription = card.arrowContentDescription,
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp)
                    .size(24.dp)
                    .clickable(role = Role.Button) {
                        // The arrow runs the same action as the card tap but carries a Button role
                        // for accessibility. When showArrow is false, the arrow is only tinted
                        // transparent, so it still takes up space and still responds to clicks.
                        card.cardClickAction?.invoke()
                    }.semantics { traversalIndex = 3f },
                tint = if (card.showArrow) Color.Unspecified else Color.Transparent
            )
        }
    }
}

/**
 * The height is worked out from the card with the longest description string. An empty list gives
 * a null receiver, so the height is 0 dp.
 */
@Composable
fun ReminderMessageList(
    list: List<CardData>,
    status: HomeScreenContainerStatus = HomeScreenContainerStatus.COMPLETED,
    startPadding: Dp = 16.dp,
    endPadding: Dp = 16.dp,
    contentBefore: @Composable () -> Unit = { /* do nothing */ },
    contentAfter: @Composable () -> Unit = { /* do nothing */ }
) {
    // All cards share the height needed by the longest description
    val height = (
        list.maxByOrNull { it.description.length }
            ?: list.firstOrNull()
        ).calculateCardHeight()
    // Only the first child gets a left padding, startPadding. The last child's right padding is
    // startPadding and every other child's is endPadding, so with three cards index 0 is left 16
    // dp and right endPadding, and index 2 is right startPadding.
    HomeScreenSwippableContainer(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        list = list.mapIndexed { index, reminderCardData ->
            val padding = if (index == list.size - 1) startPadding else endPadding
            // childHeight and childWidth repeat the card's own height and 290 dp width, so the
            // container slot matches the card exactly.
            HomeScreenContainerChildItem(
                content = {
                    ReminderMessageCard(
                        card = reminderCardData,
                        modifier = Modifier.height(height)
                    )
                },
                childHeight = height,
                childWidth = 290.dp,
                leftPadding = if (index == 0) startPadding else 0.dp,
                rightPadding = padding
            )
        },
        errorContent = contentBefore,
        loadingContent = contentAfter,
        onIndexChanged = {/* do nothing */ },
        status = status
    )
}

/**
 * Both the card and calculateCardHeight use this composable, so any styling change here also
 * changes the measured card height.
 */
@Composable
fun DescriptionContentText(card: CardData) {
    // setPadding works in pixels, so the top gap is 4 px. setLineSpacing adds 5 px to each line
    // and scales it by 1.2. Text past two lines ends in an ellipsis.
    AndroidView(
        factory = ::CustomTextView,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics { traversalIndex = 2f },
        update = { textView ->
            textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            textView.setCustomStyle(Body_12)
            textView.setLinkTextColor(ContextCompat.getColor(textView.context, R.color.cx_lrp_link))
            textView.setPadding(0, 4, 0, 0)
            textView.setMaxlinesSupportForSpannableStringBuilder(true)
            textView.setHtmlLinkText(card.description, true, false, callback = card.linkClickedListener)
            textView.maxLines = 2
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setLineSpacing(5.0f, 1.2f)
        }
    )
}

/**
 * The preview sizes the card the same way the list does.
 */
@Composable
fun CardItemPreview() {
    // The three arguments are the icon source, the title and the description.
    val data = CardData(
        IconSource.PredefinedIconType(ReminderMessageIconType.SEAT),
        "Travel Insurance",
        "Get coverage for your trip "
    )
    // The preview gets the height from the same description measurement the list uses.
    val height = data.calculateCardHeight()
    // The height is passed as a modifier because ReminderMessageCard sets only its width.
    ReminderMessageCard(data, Modifier.height(height))
}

/**
 * The height is max(description + 18 dp, 40 dp) + 24 dp. For example, a 32 dp description gives
 * max(50, 40) + 24 = 74 dp, and a 10 dp one hits the 40 dp floor (the icon size) and gives 64 dp.
 * The 24 dp equals the row's 12 dp top and bottom padding. A null receiver gives 0 dp.
 */
@Composable
fun CardData?.calculateCardHeight(): Dp =
    this?.let { card ->
        val contentHeight = remember { mutableIntStateOf(0) }
        // Measure the description at its fixed width without placing it
        SubcomposeLayout { constraints ->
            val heightMeasured = subcompose("description") {
                // 178 dp is the text column width: 290 minus 32 horizontal padding, minus the 40
                // dp icon, minus the 8 dp spacer, minus 32 for the arrow (8 dp padding and 24 dp
                // size).
                Box(
                    modifier = Modifier.width(178.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The description is composed here only to be measured; it is never placed.
                    DescriptionContentText(card)
                }
            }.firstOrNull()?.measure(constraints)
            // The measurement runs in the layout phase and writes to state, so the first
            // composition reads 0 and yields 64 dp. The write then triggers recomposition with the
            // real height.
            contentHeight.intValue = heightMeasured?.height ?: 0
            // A 0 by 0 layout with no placement keeps the measuring subtree invisible and takes no
            // space.
            layout(0, 0) {}
        }
        // The measured pixel height is converted to dp with the current density before the padding
        // and the 40 dp floor are applied.
        max(LocalDensity.current.run {
            contentHeight.intValue.toDp()
        } + 18.dp, 40.dp) + 24.dp
    } ?: 0.dp
