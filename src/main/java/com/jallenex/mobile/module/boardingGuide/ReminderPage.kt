/*
 * Builds a reminder screen for the boarding guide: ReminderPage collects hasReminderMessage and
 * reminderMessages from BoardingGuideSummaryViewModel, paints the system bars white and turns the
 * lazy list's scroll offset into a shared isTop flag. ReminderTopBar reads that same MutableState
 * to show either a large title under the app bar or a small centered title inside it. The list
 * body is AvailableMessage, which renders each message as HTML in a CustomTextView whose valid
 * links open a web view activity, or the NoAvailableMessage empty state when hasReminderMessage is
 * false. Back taps go through navigateBack, which moves the NavController up.
 */
package com.jallenex.mobile.module.boardingGuide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.ixtafen.cxmobile.R
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.viewModel.HomeNavigationHelper
import com.jallenex.mobile.olss.activities.OLSSWebViewActivity
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.LazyContentColumn
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import kotlin.math.min

/**
 * The Scaffold content lambda below never reads its padding parameter, hence the suppression; the
 * list content applies navigationBarsPadding itself.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ReminderPage(
    navController: NavController,
    viewModel: BoardingGuideSummaryViewModel = viewModel()
) {
    // Both flows are collected as Compose state, so a change in either recomposes the page and can
    // swap between the message list and the empty state.
    val hasReminderMessage by viewModel.hasReminderMessage.collectAsState()
    val reminderMessages by viewModel.reminderMessages.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current
    // When the context is not an Activity, window and the insets controller stay null and the bar
    // styling below is skipped through the safe calls.
    val activity = context as? Activity
    val window = activity?.window
    // Remembered without keys, so the controller is looked up once when the page enters
    // composition.
    val windowInsetsController = remember { window?.let { WindowCompat.getInsetsController(it, view) } }
    // Keyed on Unit, so the bars are styled once per entry into composition; the light-appearance
    // flags ask for dark icons, which stay readable on the white bars.
    LaunchedEffect(Unit) {
        window?.statusBarColor = Color.White.toArgb()
        windowInsetsController?.isAppearanceLightStatusBars = true
        window?.navigationBarColor = Color.White.toArgb()
        windowInsetsController?.isAppearanceLightNavigationBars = true
    }
    val listState = rememberLazyListState()
    // The offset is in pixels and is measured inside the first visible item only, so it drops back
    // toward zero whenever a later item becomes the first one.
    val firstItemScrollOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
    // Scroll offset is capped at the window height below the status bar
    val maxScrollOffset = LocalWindowInfo.current.containerSize.height -
        WindowInsets.statusBars.getTop(LocalDensity.current)
    // Both operands are pixels; for example, an offset of 3000 with a 2400 px container and a 100
    // px status bar gives min(3000, 2300) = 2300.
    val scrollOffset = min(firstItemScrollOffset.value, maxScrollOffset)
    // isTop is handed to ReminderTopBar, which both reads it and animates from it; plain remember
    // keeps it across recompositions but not across a configuration change.
    val isTop = remember { mutableStateOf(true) }
    // While scrolling, collapse the large title past 50dp and expand it again below that
    if (listState.isScrollInProgress) {
        val scrollOffsetDp = with(LocalDensity.current) { scrollOffset.toDp() }
        if (scrollOffsetDp > 50.dp) {
            isTop.value = false
        }
        if (scrollOffsetDp < 50.dp) {
            isTop.value = true
        }
    }
    // The title string is looked up by key through MessageHandler, and the back arrow's callback
    // moves up the navigation stack.
    Scaffold(topBar = {
        ReminderTopBar(MessageHandler.getStringByLocal("mmb.boardingguide.reminderTitle"), isTop) {
            navigateBack(navController)
        }
    }) {
        // Passing listState here is what lets the scroll reads above follow this list.
        LazyContentColumn(listState, {
            if (hasReminderMessage) {
                AvailableMessage(context, reminderMessages)
            } else {
                NoAvailableMessage()
            }
        })
    }
}

/**
 * With the default isTop, which is remembered locally and never written, a standalone bar stays
 * expanded; a null or blank title hides the large title, and the small one shows as an empty
 * string.
 */
@Composable
fun ReminderTopBar(
    title: String? = null,
    isTop: MutableState<Boolean> = remember { mutableStateOf(true) },
    onBackClicked: (() -> Unit)? = null
) {
    // Stacks, top to bottom: the app bar, a spacer, the optional large title and a divider. The
    // white background matches the status bar color set by ReminderPage.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.Center
    ) {
        // The bar is 44dp tall and sits below the status bar inset because of statusBarsPadding.
        TopAppBar(
            title = {
                // Small centered title, shown once the large title has collapsed
                AnimatedVisibility(
                    visible = !isTop.value,
                    modifier = Modifier.fillMaxWidth(),
                    enter = fadeIn(tween(200, easing = LinearEasing)),
                    exit = fadeOut(tween(200, easing = LinearEasing))
                ) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        // The text is limited to one line and ends with an ellipsis when it is too
                        // long for the bar.
                        Text(
                            text = title ?: "",
                            modifier = Modifier.padding(end = 68.dp),
                            color = colorResource(R.color.cx_lrp_text_color_black),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                            textAlign = TextAlign.Center,
                            lineHeight = 26.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            },
            modifier = Modifier
                .statusBarsPadding()
                .height(44.dp),
            navigationIcon = {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // An 18dp gap comes before the 24dp back icon.
                    Spacer(modifier = Modifier.width(18.dp))
                    // The click has no indication, so tapping shows no ripple; with a null
                    // onBackClicked the tap does nothing.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = stringResource(id = R.string.content_back_button),
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                onBackClicked?.invoke()
                            }
                    )
                }
            },
            backgroundColor = Color.White,
            contentColor = Color.Black,
            elevation = 0.dp
        )
        // The gap jumps between 12dp and 5dp without animation whenever isTop flips.
        Spacer(
            modifier = Modifier
                .height(if (isTop.value) 12.dp else 5.dp)
                .fillMaxWidth()
        )
        // Holds the large title's measured size in pixels; Size.Zero means it has not been
        // measured yet.
        var titleSize by remember { mutableStateOf(Size.Zero) }
        // The large title is measured once, afterwards its height is animated
        val titleModifier = if (titleSize == Size.Zero) {
            Modifier.onGloballyPositioned { coordinates ->
                titleSize = coordinates.size.toSize()
            }
        } else {
            // titleSize.height is in pixels and goes through the toDp extension before it is used
            // as dp. The expanded target is that height minus 2dp and the collapsed target is 0dp,
            // reached in 200ms.
            val titleHeight by animateDpAsState(
                targetValue = if (isTop.value) titleSize.height.toDp.dp - 2.dp else 0.dp,
                animationSpec = tween(200),
                label = ""
            )
            Modifier.height(titleHeight)
        }
        // A null or blank title skips the large title entirely, so only the spacer and divider
        // follow the bar.
        if (!title.isNullOrBlank()) {
            // The fade-in takes 200ms with linear easing, while the fade-out uses the default
            // fadeOut spec.
            AnimatedVisibility(
                visible = isTop.value,
                enter = fadeIn(tween(200, easing = LinearEasing)),
                exit = fadeOut()
            ) {
                Column {
                    // titleModifier comes before the padding, so both the measured size and the
                    // animated height include the 16dp bottom padding, and collapsing to 0dp
                    // removes it too.
                    Text(
                        text = title,
                        modifier = titleModifier
                            .padding(
                                start = 24.dp,
                                end = 24.dp,
                                bottom = 16.dp
                            )
                            .fillMaxWidth(),
                        color = colorResource(R.color.text_field_text_color),
                        fontSize = 24.sp,
                        lineHeight = 32.sp,
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_regular))
                    )
                    Spacer(
                        modifier = Modifier
                            .height(3.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
        // Always drawn, so the header keeps a 1dp bottom edge whether it is expanded or collapsed.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.boarding_guide_reminder_header_divider),
            thickness = 1.dp
        )
    }
}

@Composable
fun AvailableMessage(context: Context, messages: List<String>) {
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(horizontal = 24.dp)
    ) {
        // The items are placed in a plain Column without keys, so each AndroidView is matched to
        // its message by position.
        messages.forEach {
            Spacer(modifier = Modifier.height(16.dp))
            // The factory builds one CustomTextView per item; the update block sets styling and
            // text on it.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier.fillMaxWidth(),
                update = { textView ->
                    textView.apply {
                        setTypeface(this.context.getString(R.string.font_cathay_sans_regular))
                        // dp2px converts 24dp to pixels, because a TextView's lineHeight is given
                        // in pixels.
                        lineHeight = CommonUtils.dp2px(this.context, 24F)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                        setTextColor(
                            this.context.getColor(
                                R.color.boarding_guide_reminder_primary_content
                            )
                        )
                        setLinkTextColor(
                            this.context.getColor(R.color.cx_action_sheet_text_green)
                        )
                        // The message string is rendered as HTML, and taps on its links are routed
                        // to the callback below.
                        setHtmlLinkText(
                            it,
                            true,
                            false,
                            callback = object : BasicHyperlinkCallback {
                                override fun handleHtmlMsg(
                                    url: String,
                                    dataMobileUse: String?,
                                    highlightText: String
                                ) {
                                    // Only URLs that pass HomeNavigationHelper.isValidUrl open.
                                    // They open in OLSSWebViewActivity with the share icon hidden.
                                    // Other URLs are ignored, and nothing starts if context is not
                                    // an Activity.
                                    if (HomeNavigationHelper.isValidUrl(url)) {
                                        val intent = CxWebViewActivity.newIntent(
                                            context = context,
                                            url = url,
                                            showShareIcon = false,
                                            activityClass = OLSSWebViewActivity::class.java,
                                            credentialManagerHandlerClass = CredentialManagerImpl::class.java
                                        )
                                        (context as? Activity)?.startActivity(intent)
                                    }
                                }
                            }
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.boarding_guide_reminder_list_divider),
                thickness = 1.dp
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun NoAvailableMessage() {
    // Fills the whole content area and centers the column in it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 93dp top gap moves the centered group down by that amount.
            Spacer(modifier = Modifier.height(93.dp))
            // The empty contentDescription leaves the illustration unannounced by accessibility
            // services.
            Image(
                painter = painterResource(id = R.drawable.icon_boarding_guide_reminder_message_empty),
                contentDescription = "",
                modifier = Modifier.size(100.dp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The header and body texts are looked up by key through MessageHandler.
            Text(
                text = MessageHandler.getStringByLocal("mmb.boardingguide.reminderEmptyPageHeader"),
                color = colorResource(R.color.boarding_guide_reminder_primary_content),
                fontSize = 22.sp,
                lineHeight = 32.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_regular))
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = MessageHandler.getStringByLocal("mmb.boardingguide.reminderEmptyPageContent"),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                color = colorResource(R.color.boarding_guide_reminder_primary_content),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The Boolean that navigateUp returns is discarded.
 */
fun navigateBack(navController: NavController) {
    navController.navigateUp()
}
