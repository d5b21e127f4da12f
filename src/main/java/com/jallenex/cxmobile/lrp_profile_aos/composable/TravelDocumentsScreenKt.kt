/*
 * Draws the profile's travel documents page in Jetpack Compose and registers it, with four
 * sub-pages, in a nested navigation graph. TravelDocumentsScreen starts the view model once when
 * it enters the screen. While the page status is Loading it shows a skeleton placeholder.
 * Otherwise it stacks three sections: document cards, the emergency contact, and the US secure
 * flight numbers. Each section observes LiveData on SolleBexViewModel. On a tap, each section
 * hands the activity-scoped ProfileFlowViewModel's flowData and nextDestination to a view model
 * handler, which then decides where to go. Several text views are Android CustomTextView instances
 * hosted through AndroidView, and their content is pushed in from update blocks.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.getEditTravelerDocumentViewModel
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.getKnowTravelerNumberViewModel
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.getRedressNumberViewModel
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.getTravelDocumentViewModel
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.getUpdateEmergencyContactViewModel
import com.jallenex.cxmobile.lrp_profile_aos.extension.clickableWithoutRipple
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.SolleBexViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.LazyLoading
import com.jallenex.mobile.uicomponent.jetpackCompose.CXMessageNoteView
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import app.lrp.profile.ExpiryStatus
import app.lrp.profile.TravelDocumentRoute as ProfilePage
import app.lrp.profile.routeOf
import app.ui.theme.AppConstants
import localization.LocalizedStrings
import rewards.voucher.SolleBexCardViewState

/**
 * Entry composable for the page. The default ProfileFlowViewModel is scoped to the activity, so it
 * requires the composition's context to be an AppCompatActivity; any other context makes the cast
 * throw. The toolbar body switches between the loading skeleton and the real sections by reading
 * the view model's page status.
 */
@Composable
fun TravelDocumentsScreen(
    flowActionViewModel: ProfileFlowViewModel = viewModel(LocalContext.current as AppCompatActivity),
    mViewModel: SolleBexViewModel = viewModel(),
) {
    // Keyed on Unit, so the block runs once when the screen enters composition and not on
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        mViewModel.onScreenShown()
        // Runs after onScreenShown in the same coroutine, so the view model receives the flow
        // result only after the screen-shown call has returned.
        mViewModel.applyFlowResult(flowActionViewModel.flowData)
    }
    val listState = rememberLazyListState()
    // collectAsState turns the status flow into Compose state. Because the content lambda reads
    // pageStatus.value, each new status re-runs that lambda.
    val pageStatus = mViewModel.getPageStatusFlow().collectAsState()
    // The same subTitle LiveData serves as the document section heading. Before it emits, the
    // value is an empty string, so ShowLoadingView draws no heading above its first block.
    val loadingMessage by mViewModel.subTitle.observeAsState("")

    Column(modifier = Modifier.fillMaxSize()) {
        // No tabs are passed, so the toolbar shows only the title. The back action is delegated to
        // the activity-scoped flow view model.
        TabToolBar(
            title = LocalizedStrings.getLocalizedString("profile.accountOverview.travelDocuments.title"),
            onBackClick = flowActionViewModel::navToPreviousPage,
            tabs = null,
            titleFont = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
            tabFont = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
            content = {
                if (pageStatus.value == SolleBexViewModel.PageStatus.Loading) {
                    ShowLoadingView(text = loadingMessage)
                } else {
                    GetScreenContent(flowActionViewModel, mViewModel)
                }
            },
            titleFontSize = 24.sp,
            showDivider = false,
            state = listState,
        )
    }
}

/**
 * Lays out the three sections in a fixed order inside one padded Column. EmergencyContactSection
 * and USSecureFlightSection emit sibling elements without a container of their own, so they rely
 * on this Column to stack vertically.
 */
@Composable
private fun GetScreenContent(
    flowActionViewModel: ProfileFlowViewModel,
    mViewModel: SolleBexViewModel,
) {
    Column(modifier = Modifier.padding(horizontal = AppConstants.screenPadding)) {
        TravelDocumentsSection(flowActionViewModel, mViewModel)
        EmergencyContactSection(flowActionViewModel, mViewModel)
        USSecureFlightSection(flowActionViewModel, mViewModel)
    }
}

/**
 * Renders the heading, an optional reminder note, one card per travel document and an optional add
 * button. Heading and note are each skipped while their LiveData holds an empty string, which is
 * also their initial value before the first emission.
 */
@Composable
fun TravelDocumentsSection(
    flowActionViewModel: ProfileFlowViewModel = viewModel(LocalContext.current as AppCompatActivity),
    mViewModel: SolleBexViewModel = viewModel(),
) {
    val title by mViewModel.subTitle.observeAsState("")
    val note by mViewModel.reminderMessage.observeAsState("")
    val hasAddBtn by mViewModel.hasAddSolleBexBtn.observeAsState(false)

    Column {
        if (title.isNotEmpty()) {
            ProfileTextView(text = title, style = CustomTextView.CustomStyle.H4)
        }

        if (note.isNotEmpty()) {
            // The factory creates the note view once. The update block runs on first composition
            // and again whenever note changes, so the view always shows the latest reminder text.
            AndroidView(
                factory = { context -> CXMessageNoteView(context) },
                modifier = Modifier.padding(top = AppConstants.smallSpacing),
                update = { view ->
                    view.setIsDisplayUnderline(false)
                    view.setMessageNoteContent(note)
                }
            )
        }

        // The list index is passed back to the view model, so the tap handler resolves the card by
        // its position in solleBexCardList.
        mViewModel.solleBexCardList.forEachIndexed { i, cellData ->
            SolleBexCard(
                modifier = Modifier.padding(top = AppConstants.contentPadding),
                data = cellData,
                onClick = {
                    mViewModel.onEditSolleBex(
                        i,
                        flowActionViewModel.flowData,
                        flowActionViewModel.nextDestination
                    )
                },
            )
        }

        // The add-document button appears only while the view model reports hasAddSolleBexBtn as
        // true. It starts false, so it stays hidden before the first emission.
        if (hasAddBtn) {
            // The click lambda reads flowData and nextDestination when the tap happens, not when
            // the button is composed, so it passes whatever values the flow view model holds at
            // that moment.
            CXCtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                theme = ButtonTheme.SECONDARY,
                text = LocalizedStrings.getLocalizedString("profile.travelDocuments.addSolleBex"),
                startIcon = painterResource(R.drawable.icon_add),
                onClick = {
                    mViewModel.onAddSolleBex(
                        flowActionViewModel.flowData,
                        flowActionViewModel.nextDestination
                    )
                },
            )
        }
    }
}

/**
 * Draws one travel document as a bordered, tappable card. The top row holds the document type, an
 * optional Default badge and an edit icon. The nationality follows, and the last row shows the
 * expiry date with a status marker when the document is not valid. The entire card surface
 * forwards taps to onClick, with no ripple effect.
 */
@Composable
fun SolleBexCard(
    modifier: Modifier = Modifier,
    data: SolleBexCardViewState,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, colorResource(R.color.toolbar_border), RoundedCornerShape(AppConstants.smallSpacing))
            .clickableWithoutRipple(onClick = onClick)
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = AppConstants.contentPadding,
                vertical = AppConstants.contentVerticalPadding
            )
        ) {
            // SpaceBetween combined with the weighted inner Row keeps the edit icon pinned to the
            // trailing edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight makes this inner row take all width left after the spacer and icon,
                // so a long type label wraps instead of pushing the icon off the card.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ProfileTextView(text = data.type, style = CustomTextView.CustomStyle.H5)
                    if (data.isDefault) {
                        // The badge appears only for the document flagged isDefault. Its rounded
                        // background comes from clipping before the background is drawn.
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = AppConstants.smallSpacing)
                                .clip(RoundedCornerShape(AppConstants.badgeCornerRadius))
                                .background(colorResource(R.color.badge_bg_color))
                        ) {
                            // The badge view is limited to one line, so a long localized label
                            // cannot grow the badge vertically.
                            AndroidView(
                                factory = ::CustomTextView,
                                modifier = Modifier.padding(
                                    horizontal = AppConstants.smallSpacing,
                                    vertical = AppConstants.badgeVerticalPadding
                                ),
                                update = { view ->
                                    view.setCustomStyle(CustomTextView.CustomStyle.Body_12)
                                    view.setMaxLines(1)
                                    view.setText(LocalizedStrings.getLocalizedString("profile.common.form.statusDefault"))
                                }
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                Icon(
                    painter = painterResource(R.drawable.icon_edit),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Red,
                )
            }

            ProfileTextView(
                modifier = Modifier.padding(top = AppConstants.smallSpacing),
                text = data.nationality,
                style = CustomTextView.CustomStyle.Body_SUN_14,
            )

            Row {
                // The expiry date is drawn in the expiry colour from data.expireDate exactly as
                // given; this code does no date formatting.
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    update = { view ->
                        view.setCustomStyle(CustomTextView.CustomStyle.Body_12)
                        view.setTextColor(view.context.getColor(R.color.status_point_expiry_date_color))
                        view.setText(data.expireDate)
                    }
                )

                // A VALID document gets no status marker, and the row shows only the date.
                if (data.validity != ExpiryStatus.VALID) {
                    // Expiring-soon appearance unless the document has already expired
                    var statusIcon = R.drawable.icon_notification
                    var statusText = LocalizedStrings.getLocalizedString("profile.common.status.expiringSoon")
                    var statusColor = R.color.rewards_card_top_end_item_text_color
                    // The branch choice sets all three values. EXPIRING keeps the expiring-soon
                    // defaults. EXPIRED switches to icon_alert, the expired text and alert_red.
                    // Any other non-VALID status falls to else and keeps the expiring-soon
                    // defaults.
                    when (data.validity) {
                        ExpiryStatus.EXPIRING -> {
                            statusText = LocalizedStrings.getLocalizedString("profile.common.status.expiringSoon")
                            statusColor = R.color.rewards_card_top_end_item_text_color
                        }
                        ExpiryStatus.EXPIRED -> {
                            statusIcon = R.drawable.icon_alert
                            statusText = LocalizedStrings.getLocalizedString("profile.common.status.expired")
                            statusColor = R.color.alert_red
                        }
                        else -> Unit
                    }
                    // The start padding comes after the 24dp size, so it sits inside that box. The
                    // drawn glyph is therefore narrower than 24dp by smallSpacing.
                    Icon(
                        painter = painterResource(statusIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .padding(start = AppConstants.smallSpacing)
                            .align(Alignment.CenterVertically),
                        tint = Color.Red,
                    )
                    // The status label picks up statusColor and statusText from the when branch
                    // above; the update block re-runs when those values change.
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .padding(start = AppConstants.textSpacing)
                            .align(Alignment.CenterVertically),
                        update = { view ->
                            view.setCustomStyle(CustomTextView.CustomStyle.Body_12)
                            view.setTextColor(view.context.getColor(statusColor))
                            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                            view.setText(statusText)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows two optional numbers, redress and known traveler, as tappable rows under a heading, each
 * row followed by a divider. Both values default to "-" until their LiveData emits, so an unset or
 * not-yet-loaded number reads as a dash.
 */
@Composable
fun USSecureFlightSection(
    flowActionViewModel: ProfileFlowViewModel = viewModel(LocalContext.current as AppCompatActivity),
    mViewModel: SolleBexViewModel = viewModel(),
) {
    val firstText by mViewModel.redressNum.observeAsState("-")
    val secondText by mViewModel.travelerNum.observeAsState("-")

    ProfileTextView(
        modifier = Modifier.padding(top = AppConstants.screenPadding),
        text = LocalizedStrings.getLocalizedString("profile.travelDocuments.USSecureFlight"),
        style = CustomTextView.CustomStyle.H4,
    )

    // A static caption. Its text and style do not depend on state, but the update block is still
    // the place where they are applied to the hosted view.
    AndroidView(
        factory = ::CustomTextView,
        modifier = Modifier.padding(top = AppConstants.contentPadding),
        update = { view ->
            view.setText(LocalizedStrings.getLocalizedString("profile.common.form.redressNumber.optional"))
            view.setCustomStyle(CustomTextView.CustomStyle.Body_12)
        }
    )

    // The whole fixed-height row is the tap target, not only the text or the arrow. The tap goes
    // to onRedressNumberClick with the flow data current at the time of the tap.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppConstants.textSpacing)
            .height(AppConstants.rowHeight)
            .clickableWithoutRipple(
                onClick = {
                    mViewModel.onRedressNumberClick(
                        flowActionViewModel.flowData,
                        flowActionViewModel.nextDestination
                    )
                }
            )
    ) {
        // Shows the observed redress value. The update block re-runs whenever firstText changes.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.align(Alignment.CenterStart),
            update = { view ->
                view.setText(firstText)
                view.setCustomStyle(CustomTextView.CustomStyle.Body_SUN_14)
            }
        )
        // The arrow sits on the trailing edge of the same Box, so it overlaps the text only if the
        // value is wide enough to reach it.
        Image(
            painter = painterResource(R.drawable.icon_forward),
            contentDescription = "right arrow",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp, 24.dp),
        )
    }

    // Separates the redress row from the known traveler block.
    DividerLine(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppConstants.contentPadding),
        color = colorResource(com.jallenex.mobile.uicomponent.R.color.header_divider_line_grey),
    )

    AndroidView(
        factory = ::CustomTextView,
        modifier = Modifier.padding(top = AppConstants.contentPadding),
        update = { view ->
            view.setText(LocalizedStrings.getLocalizedString("profile.common.form.KTN.optional"))
            view.setCustomStyle(CustomTextView.CustomStyle.Body_12)
        }
    )

    // Mirrors the redress row, but the tap goes to onKnownTravelerClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppConstants.textSpacing)
            .height(AppConstants.rowHeight)
            .clickableWithoutRipple(
                onClick = {
                    mViewModel.onKnownTravelerClick(
                        flowActionViewModel.flowData,
                        flowActionViewModel.nextDestination
                    )
                }
            )
    ) {
        // Shows the observed known traveler value, which defaults to "-".
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.align(Alignment.CenterStart),
            update = { view ->
                view.setText(secondText)
                view.setCustomStyle(CustomTextView.CustomStyle.Body_SUN_14)
            }
        )
        Image(
            painter = painterResource(R.drawable.icon_forward),
            contentDescription = "right arrow",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp, 24.dp),
        )
    }

    DividerLine(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppConstants.contentPadding),
        color = colorResource(com.jallenex.mobile.uicomponent.R.color.header_divider_line_grey),
    )
}

/**
 * Shows the emergency contact as an editable card when one exists, or an add button when none
 * does. hasEmergencyContact starts false, so the add button is what appears until the LiveData
 * first emits. Both branches call the same onEmergencyContactClick handler, so the view model
 * alone decides what the tap leads to.
 */
@Composable
fun EmergencyContactSection(
    flowActionViewModel: ProfileFlowViewModel = viewModel(LocalContext.current as AppCompatActivity),
    mViewModel: SolleBexViewModel = viewModel(),
) {
    val mobileNum by mViewModel.emergencyContactMobile.observeAsState("")
    val name by mViewModel.emergencyContactName.observeAsState("")
    val hasEmergencyContact by mViewModel.hasEmergencyContact.observeAsState(false)

    val title = LocalizedStrings.getLocalizedString("profile.travelDocuments.emergencyContact")
    ProfileTextView(
        modifier = Modifier.padding(top = AppConstants.screenPadding),
        text = title,
        style = CustomTextView.CustomStyle.H4,
    )

    // Chooses between the card and the add button purely on the observed flag. The mobile and name
    // values are not checked here, so a true flag with empty strings still draws the card.
    if (hasEmergencyContact) {
        Box(
            modifier = Modifier
                .padding(top = AppConstants.smallSpacing)
                .fillMaxWidth()
                .wrapContentHeight()
                .border(1.dp, colorResource(R.color.toolbar_border), RoundedCornerShape(AppConstants.smallSpacing))
                .clickableWithoutRipple(
                    onClick = {
                        mViewModel.onEmergencyContactClick(
                            flowActionViewModel.flowData,
                            flowActionViewModel.nextDestination
                        )
                    }
                )
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = AppConstants.contentPadding,
                    vertical = AppConstants.contentVerticalPadding
                )
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The weighted row keeps the edit icon at the trailing edge however long the
                    // number is.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The mobile number appears on the first line next to the icon; the name
                        // goes on the line below.
                        ProfileTextView(text = mobileNum, style = CustomTextView.CustomStyle.Body_SUN_14)
                    }
                    Spacer(modifier = Modifier.width(AppConstants.contentPadding))
                    // The icon is sized with screenPadding rather than a fixed dp value, so
                    // changing that constant also resizes this icon.
                    Icon(
                        painter = painterResource(R.drawable.icon_edit),
                        contentDescription = null,
                        modifier = Modifier.size(AppConstants.screenPadding),
                        tint = Color.Red,
                    )
                }
                // The fixed rowHeight gives the name line the same height as the secure flight
                // rows.
                ProfileTextView(
                    modifier = Modifier
                        .padding(top = AppConstants.textSpacing)
                        .height(AppConstants.rowHeight),
                    text = name,
                    style = CustomTextView.CustomStyle.Body_SUN_14,
                )
            }
        }
    } else {
        // Shown while no contact exists; it uses the same handler as the card.
        CXCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            theme = ButtonTheme.SECONDARY,
            text = LocalizedStrings.getLocalizedString("profile.travelDocuments.addEmergencyContact"),
            startIcon = painterResource(R.drawable.icon_add),
            onClick = {
                mViewModel.onEmergencyContactClick(
                    flowActionViewModel.flowData,
                    flowActionViewModel.nextDestination
                )
            }
        )
    }
}

/**
 * Skeleton placeholder laid out to mirror the real sections. There is a tall block for the
 * documents and one for the emergency contact. Then come two short rows with dividers for the
 * secure flight numbers, with the real headings placed between them. The optional text becomes the
 * first heading and is dropped when empty.
 */
@Composable
fun ShowLoadingView(text: String = "") {
    // One config is shared by all four loaders, so the 16f corner radius applies to every
    // placeholder mask.
    val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    config.maskCornerRadius = 16f

    Column(
        modifier = Modifier
            .padding(horizontal = AppConstants.screenPadding)
            .background(Color.Transparent)
    ) {
        if (text.isNotEmpty()) {
            ProfileTextView(text = text, style = CustomTextView.CustomStyle.H4)
        }

        // isLoading is hard-coded to true and the child is an empty Box, so the block only ever
        // shows the loading mask at 105dp height.
        LazyLoading(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(105.dp)
                .background(Color.Transparent),
            isLoading = true,
            config = config,
        ) {
            Box(modifier = Modifier.fillMaxSize())
        }

        ProfileTextView(
            modifier = Modifier.padding(top = AppConstants.screenPadding),
            text = LocalizedStrings.getLocalizedString("profile.travelDocuments.emergencyContact"),
            style = CustomTextView.CustomStyle.H4,
        )

        LazyLoading(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(105.dp)
                .background(Color.Transparent),
            isLoading = true,
            config = config,
        ) {
            Box(modifier = Modifier.fillMaxSize())
        }

        ProfileTextView(
            modifier = Modifier.padding(top = AppConstants.screenPadding),
            text = LocalizedStrings.getLocalizedString("profile.travelDocuments.USSecureFlight"),
            style = CustomTextView.CustomStyle.H4,
        )

        // The 45dp height stands in for one number row of the secure flight section.
        LazyLoading(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(45.dp)
                .background(Color.Transparent),
            isLoading = true,
            config = config,
        ) {
            Box(modifier = Modifier.fillMaxSize())
        }

        // The divider sits at the same spot as the real one below the redress row.
        DividerLine(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppConstants.contentPadding),
            color = colorResource(com.jallenex.mobile.uicomponent.R.color.header_divider_line_grey),
        )

        // Stands in for the known traveler row; the divider after it matches the real layout's
        // last divider.
        LazyLoading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(45.dp)
                .background(Color.Transparent),
            isLoading = true,
            config = config,
        ) {
            Box(modifier = Modifier.fillMaxSize())
        }

        DividerLine(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppConstants.contentPadding),
            color = colorResource(com.jallenex.mobile.uicomponent.R.color.header_divider_line_grey),
        )
    }
}

/**
 * Builds a nested graph under the given route, with the travel documents page as its start
 * destination. Each destination builds its screen with a view model from an activity-based getter.
 * Only the travel documents page's getter also receives navController. The flow view model is not
 * passed here, so each screen falls back to its own default.
 */
fun NavGraphBuilder.travelDocumentsGraph(
    route: String,
    activity: AppCompatActivity,
    navController: NavHostController,
) {
    navigation(
        startDestination = ProfilePage.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf(),
        route = route,
    ) {
        // The travel documents page gets its SolleBexViewModel from the getter, while its
        // ProfileFlowViewModel comes from the activity-scoped default parameter.
        composable(ProfilePage.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()) {
            TravelDocumentsScreen(
                mViewModel = getTravelDocumentViewModel(activity, navController)
            )
        }
        // Edit page for a single travel document. Its view model comes from the activity alone.
        composable(ProfilePage.NAV_EDIT_TRAVEL_DOCUMENTS_PAGE.routeOf()) {
            val vm = getEditTravelerDocumentViewModel(activity)
            EditTravelDocumentScreen(mViewModel = vm)
        }

        // Emergency contact page, reached from both the contact card and the add button.
        composable(ProfilePage.NAV_EMERGENCY_CONTACT_PAGE.routeOf()) {
            val vm = getUpdateEmergencyContactViewModel(activity)
            EmergencyContactScreen(viewModel = vm)
        }

        // Destination for the redress number row.
        composable(ProfilePage.NAV_REDRESS_NUMBER_PAGE.routeOf()) {
            val vm = getRedressNumberViewModel(activity)
            RedressNumberScreen(viewModel = vm)
        }

        // Destination for the known traveler number row. The screen takes its view model through
        // the ktnViewModel parameter.
        composable(ProfilePage.NAV_KNOWN_TRAVEL_DOCUMENTS_PAGE.routeOf()) {
            val vm = getKnowTravelerNumberViewModel(activity)
            KnownTravelNumberScreen(ktnViewModel = vm)
        }
    }
}
