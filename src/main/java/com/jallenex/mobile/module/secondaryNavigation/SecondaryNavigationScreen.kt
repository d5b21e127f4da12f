/*
 * Shows a full-screen menu in Compose with a header row holding back and settings icons, a list of
 * titled sections taken from MoreMenuViewModel, an optional sign-out or leave-booking row, and
 * then a divider and a logo. The collected signOutSectionStatus decides whether the sign-out row
 * exists, which label it shows and which analytics tags its click sends. All text is drawn by
 * CustomTextView instances hosted in AndroidView and styled in their update lambdas. Each click
 * calls a view model method, paired with a TealiumTracker call.
 */
package com.jallenex.mobile.module.secondaryNavigation

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View.TEXT_ALIGNMENT_VIEW_START
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.utils.TealiumTracker

@Composable
fun SecondaryNavigationScreen(
    modifier: Modifier = Modifier,
    viewModel: MoreMenuViewModel = viewModel(),
    pageName: String
) {
    // Unlike the sign-out status, the sections are read straight from the view model here and are
    // not collected as a flow.
    val summarySections = viewModel.menuSections
    val context = LocalContext.current
    val view = LocalView.current
    // The State object itself, not its value, is passed to getSignOutText and onSignOutClicked, so
    // each reads whatever status is current at the moment it runs.
    val signOutSectionStatus = viewModel.signOutSectionStatus.collectAsState()

    // SideEffect runs after every successful recomposition, so the white status bar colour is set
    // again each time; the hard cast needs the hosting view's context to be an Activity itself,
    // otherwise it throws.
    SideEffect {
        val window = (view.context as Activity).window
        window.statusBarColor = context.getColor(R.color.white)
    }

    // statusBarsPadding keeps the content below the status bar, which the effect above paints
    // white to match this background.
    Column(modifier = modifier
        .fillMaxSize()
        .background(colorResource(R.color.white))
        .statusBarsPadding()) {
        //NavBar start
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Close button
            Image(painter = painterResource(R.drawable.icon_left_arrow_black),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Navigation is requested first and the close action is tracked
                        // afterwards, tagged with the caller's pageName.
                        viewModel.onBackClicked(context)
                        TealiumTracker.trackNativeAction("HEADER::MORE_MENU_BTN::CLOSE", pageName)
                    })

            //Settings button
            Image(painter = painterResource(R.drawable.icon_settings),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 24.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The settings icon follows the same pattern as the close icon: view model
                        // call first, then tracking with pageName.
                        viewModel.openLrpSettings(context)
                        TealiumTracker.trackNativeAction("HEADER::MORE_MENU_BTN::SETTINGS", pageName)
                    })
        }

        // A 1dp grey line separates the header row from the scrolling list.
        Divider(
            modifier = Modifier.height(1.dp),
            color = colorResource(R.color.general_divider_grey)
        )
        //NavBar end

        LazyColumn(modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 24.dp)) {
            // Each section becomes one lazy item; its padding of 24dp above and 8dp below spaces
            // consecutive sections apart.
            items(summarySections) { section ->
                NavigationSection(
                    modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                    title = section.sectionTitle,
                    items = section.sectionItems,
                    viewModel = viewModel,
                    pageName = pageName
                )
            }

            //Divider between items and logo
            item(content = SecondaryNavigationScreenComposables.dividerLambda)

            //Sign out | Leave booking
            if (signOutSectionStatus.value != SignOutSectionStatus.NONE) {
                // This item is added only when the status is not NONE, so a NONE status leaves no
                // row and no divider between the shared divider and the logo.
                item {
                    //sign out label
                    AndroidView(
                        factory = { context -> CustomTextView(context) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // The context here is the composable's LocalContext; the factory's
                                // own context parameter is visible only inside the factory lambda.
                                onSignOutClicked(
                                    context,
                                    signOutSectionStatus,
                                    viewModel
                                )
                            },
                        update = remember(signOutSectionStatus) {
                            { textView ->
                                textView.setLineHeight(CommonUtils.dp2px(textView.context, 26f))
                                textView.textAlignment = TEXT_ALIGNMENT_VIEW_START
                                textView.setTextColor(textView.context.getColor(R.color.secondary_navigation_section_item_title_color))

                                textView.setTypeface(
                                    textView.context.getString(R.string.font_gt_walsheim_regular))
                                // The size is given in sp, so it follows the user's font scale,
                                // while the line height is converted from 26dp to pixels by
                                // CommonUtils.dp2px.
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                                // The update lambda reads the State's value here, and AndroidView
                                // runs update again whenever state read inside it changes, so the
                                // label follows status changes even though the remembered lambda
                                // stays the same.
                                textView.text = getSignOutText(signOutSectionStatus)
                            }
                        })
                    //Divider
                    Divider(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .height(1.dp),
                        color = colorResource(R.color.general_divider_grey)
                    )
                }
            }

            //Logo
            item(content = SecondaryNavigationScreenComposables.logoRowLambda)
        }
    }
}

/**
 * Draws a section as a title, a divider and one clickable row per item. The rows are built with
 * map inside a plain Column rather than lazily, so every item in the section is composed at once.
 */
@Composable
private fun NavigationSection(
    modifier: Modifier = Modifier,
    title: String,
    items: List<SecondaryNavigationSectionItem>,
    viewModel: MoreMenuViewModel,
    pageName: String
) {
    // Captured for the click handler, which needs an Activity to open an item.
    val context = LocalContext.current

    Column(modifier = modifier.fillMaxWidth()) {
        //Section title
        AndroidView(
            factory = { context -> CustomTextView(context) },
            modifier = Modifier.padding(bottom = 8.dp),
            update = remember(title) {
                { textView ->
                    textView.setLineHeight(CommonUtils.dp2px(textView.context, 24f))
                    textView.textAlignment = TEXT_ALIGNMENT_VIEW_START
                    textView.setTextColor(textView.context.getColor(R.color.secondary_navigation_section_title_color))

                    textView.setTypeface(
                        textView.context.getString(R.string.font_gt_walsheim_regular))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                    // The title is passed through TextBinder.setHtmlLinkText with a callback that
                    // does nothing, so any links in it are rendered but their taps lead nowhere.
                    TextBinder.setHtmlLinkText(textView, title, true, false, null,
                        object : BasicHyperlinkCallback {
                            override fun handleHtmlMsg(
                                url: String,
                                dataMobileUse: String?,
                                highlightText: String
                            ) {
                                // Links in the title need no handling
                            }

                        })
                }
            }
        )

        //Divider under title
        Divider(
            modifier = Modifier.height(1.dp),
            color = colorResource(R.color.general_divider_grey)
        )

        //Section items
        items.map { item ->
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Any item whose value contains this text sends an extra terms-of-use event
                    // before it opens. If the context is not an Activity, the safe cast gives null
                    // and no item opens, although the event has already been sent.
                    if (item.itemValue.contains("frm://frmTermsOfUse")) {
                        TealiumTracker.trackNativeAction(
                            "MORE_MENU::LEGAL::TERMS_OF_USE_LINK",
                            "APP/SETTING/TERMS-OF-USE",
                            "SETTING"
                        )
                    }
                    (context as? Activity)?.let { activity -> viewModel.openMenuItem(activity, item) }
                },
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) gives the text all the width left in the row, which keeps the arrow
                // at the end even when titles are long.
                AndroidView(
                    factory = { context ->
                        CustomTextView(context)
                    },
                    modifier = Modifier.weight(1f),
                    update = remember(item) {
                        { textView ->
                            textView.setLineHeight(CommonUtils.dp2px(textView.context, 26f))
                            textView.textAlignment = TEXT_ALIGNMENT_VIEW_START
                            textView.setTextColor(textView.context.getColor(R.color.secondary_navigation_section_item_title_color))

                            textView.setTypeface(
                                textView.context.getString(R.string.font_gt_walsheim_regular))
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

                            TextBinder.setHtmlLinkText(textView, item.itemTitle, true, false, null,
                                object : BasicHyperlinkCallback {
                                    override fun handleHtmlMsg(
                                        url: String,
                                        dataMobileUse: String?,
                                        highlightText: String
                                    ) {
                                        // Links in the item title need no handling
                                    }

                                })
                        }
                    })

                // The arrow is decorative: it has no content description and no click handler of
                // its own, so taps on it reach the row's handler.
                Image(
                    painter = painterResource(R.drawable.icon_right_arrow_black),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 30.dp)
                        .size(24.dp)
                )
            }
        }
    }
}

/**
 * Only SIGN_OUT picks the sign-out message; every other value, NONE included, picks the
 * leave-booking message. In practice NONE never reaches here, because the row is not built for it.
 */
fun getSignOutText(signOutCTAStatus: State<SignOutSectionStatus>): String =
    if (signOutCTAStatus.value == SignOutSectionStatus.SIGN_OUT) MessageHandler.getMessage("general.MoreMenu.SignOut") else MessageHandler.getMessage(
        "general.MoreMenu.LeaveBooking"
    )

fun onSignOutClicked(
    context: Context,
    signOutCTAStatus: State<SignOutSectionStatus>,
    viewModel: MoreMenuViewModel
) {
    // The action tag and the page path come from the same check. For example, SIGN_OUT sends
    // "MORE_MENU_BTN::SIGN_OUT_LINK" with "APP/GENERAL/SIGN_OUT_LINK", and any other status sends
    // the LEAVE_BOOKING pair.
    TealiumTracker.trackNativeAction(
        "MORE_MENU_BTN::" + if (signOutCTAStatus.value == SignOutSectionStatus.SIGN_OUT) "SIGN_OUT_LINK" else "LEAVE_BOOKING_LINK",
        if (signOutCTAStatus.value == SignOutSectionStatus.SIGN_OUT) "APP/GENERAL/SIGN_OUT_LINK" else "APP/GENERAL/LEAVE_BOOKING_LINK"
    )
    // Tracking is done first, so the event is recorded before the view model starts the sign-out
    // or leave flow.
    viewModel.onSignOutClick(context)
}
