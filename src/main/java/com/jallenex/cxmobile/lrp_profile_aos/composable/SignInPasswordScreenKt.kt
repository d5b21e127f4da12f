/*
 * Defines a nested navigation graph for a sign-in password page and draws that page in Compose,
 * with classic views hosted through AndroidView. The screen and its body share one activity-scoped
 * FlowActionViewModel. Its flowData seeds an OtpContactViewModel, which turns it into the list of
 * contact options. Neither the password row nor a contact button navigates directly. Each writes a
 * route into flowActionViewModel.nextDestination and leaves the move to whatever reads that value.
 * A contact tap first copies the matching OTP data into flowData, so the next page can read it.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.FlowActionViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.OtpContactViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R as UiR
import com.jallenex.mobile.uicomponent.jetpackCompose.CXMessageNoteView
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar

import app.lrp.profile.ProfileNavRoute
import app.lrp.profile.SignInRoute
import app.lrp.profile.routeOf

import app.form.OtpType

import app.ui.theme.AppConstants

import localization.LocalizedStrings

import rewards.voucher.SignInIdItemViewState

import java.util.function.Consumer

/**
 * Builds a graph under parentRoute whose start destination is also its only destination, so
 * navigating to parentRoute lands on the password page.
 */
fun NavGraphBuilder.addSignInPasswordRoute(parentRoute: String) {
    navigation(
        startDestination = SignInRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeOf(),
        route = parentRoute
    ){
        // Called with no arguments, so the screen takes its default activity-scoped
        // FlowActionViewModel.
        composable(route = SignInRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeOf()){ SignInPasswordScreen() }
    }
}

/**
 * The default view model is scoped to the hosting activity, so every screen in that activity
 * shares the same FlowActionViewModel and flowData. The `as` cast throws ClassCastException if the
 * composition's context is not an AppCompatActivity.
 */
@Composable
fun SignInPasswordScreen(flowActionViewModel: FlowActionViewModel = viewModel(LocalContext.current as AppCompatActivity)) {
   Column(
       modifier = Modifier
           .fillMaxSize()
           .systemBarsPadding(),
       verticalArrangement = Arrangement.Top,
       horizontalAlignment = Alignment.Start
   ){
       // Back calls navToPreviousPage on the shared view model. Passing null for tabs means no tab
       // row is drawn. The body under the title comes from GetScreenContent.
       TabToolBar(
           title = LocalizedStrings.getLocalizedString("profile.accountOverview.signinPassword.title"),
           onBackClick = { flowActionViewModel.navToPreviousPage() },
           tabs = null,
           tabFont = FontFamily(
               Font(
                   resId = UiR.font.gt_walsheim_regular
               )
           ),
           titleFont = FontFamily(
               Font(
                   resId = UiR.font.gt_walsheim_regular
               )
           ),
           content = { GetScreenContent() },
           titleFontSize = 24.sp,
           showDivider = false, )
   }
}

/**
 * FlowActionViewModel uses the same activity scope as the parent screen, so both see one flowData.
 * OtpContactViewModel uses the current ViewModelStoreOwner instead, not the activity.
 */
@Composable
private fun GetScreenContent(flowActionViewModel: FlowActionViewModel = viewModel(LocalContext.current as AppCompatActivity),
                     mViewModel: OtpContactViewModel = viewModel()){
    // Keyed on Unit, so populateProfileData runs once when this composable enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        mViewModel.populateProfileData(flowActionViewModel.flowData)
    }
    // Not remembered. The options are rebuilt from flowData.otpData on every recomposition of this
    // body.
    val otpList = mViewModel.buildOtpOptions(flowActionViewModel.flowData.otpData)
    Column(
        modifier = Modifier.padding(horizontal = AppConstants.padding24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        ProfileTextView(
            modifier = Modifier.padding(bottom = AppConstants.padding16),
            text = LocalizedStrings.getLocalizedString("profile.signinPassword.password.title"),
            style = CustomTextView.CustomStyle.H4
        )

        // The factory creates the note view once, and update reapplies the underline flag and text
        // on each recomposition.
        AndroidView(
            factory = ::CXMessageNoteView,
            update = {
                it.setIsDisplayUnderline(false)
                it.setMessageNoteContent(LocalizedStrings.getLocalizedString("profile.signinPassword.password.desc"))
            }
        )

        // The whole 75dp-high row is the tap target. Tapping it only sets nextDestination through
        // navToChangePassword.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(75.dp)
                .clickable {
                    navToChangePassword(
                        flowActionViewModel
                    )
                },
            contentAlignment = Alignment.TopStart
        ){
            ProfileTextView(
                modifier = Modifier.align(Alignment.CenterStart),
                text = LocalizedStrings.getLocalizedString("profile.signinPassword.updatePassword"),
                style = CustomTextView.CustomStyle.H4
            )
            // A fixed 24dp forward arrow pinned to the row's end, opposite the label.
            Image(
                painter = painterResource(R.drawable.icon_forward),
                contentDescription = "right arrow",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(width = 24.dp, height = 24.dp)
            )
        }

        // Separates the password section from the sign-in ID section below.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = UiR.color.header_divider_line_grey),
            thickness = 1.dp
        )

        ProfileTextView(
            modifier = Modifier.padding(top = AppConstants.padding24, bottom = AppConstants.padding16),
            text = LocalizedStrings.getLocalizedString("profile.signinPassword.signinID.title"),
            style = CustomTextView.CustomStyle.H4
        )

        AndroidView(
            factory = ::CXMessageNoteView,
            update = {
                it.setIsDisplayUnderline(false)
                it.setMessageNoteContent(LocalizedStrings.getLocalizedString("profile.signinPassword.signinID.desc"))
            }
        )

        // One item view per option. Each lambda captures its own i, so a button reports the item
        // it sits on. The click's Unit argument is passed through unused.
        for (i in otpList){
            GetSigninIDItemView(item = i, onClick = { onSigninIdItemSelected(mViewModel, i, flowActionViewModel, it) })
        }
    }
}

/**
 * Draws one contact as a caption row, the contact text, an optional button and a divider. The two
 * flags pick the extras. A valid current sign-in ID shows a status pill, a valid other contact
 * shows the button, and an invalid one shows neither. No item can show both extras.
 */
@Composable
fun GetSigninIDItemView(item: SignInIdItemViewState, onClick: Consumer<Unit>){
    Column(
        modifier = Modifier.padding(vertical = AppConstants.padding16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The caption comes from item.title through bindItemCaption12, which runs again on
            // every recomposition.
            AndroidView(
                modifier = Modifier.padding(end = AppConstants.padding10),
                factory = ::CustomTextView,
                update = {
                    bindItemCaption12(item, it)
                }
            )

            // Only an item that is both the current sign-in ID and valid gets the rounded status
            // pill.
            if(item.isSignInId && item.isValid){
                Box(
                    modifier = Modifier
                        .height(18.dp)
                        .background(
                            color = colorResource(id = R.color.rewards_card_top_end_item_bg),
                            shape = RoundedCornerShape(9.dp, 9.dp, 9.dp, 9.dp)
                        ),
                    contentAlignment = Alignment.Center
                ){
                    AndroidView(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 1.dp),
                        factory = ::CustomTextView,
                        update = {
                            configureSigninIdStatus(it)
                        }
                    )
                }
            }
        }

        // Shows item.displayContact, the contact value itself, under the caption.
        AndroidView(
            modifier = Modifier.padding(top = AppConstants.padding4),
            factory = ::CustomTextView,
            update = {
                bindItemBody14(item, it)
            }
        )

        // The opposite case from the pill: a valid contact that is not yet the sign-in ID gets the
        // action text that runs onClick.
        if(!item.isSignInId && item.isValid){
            AndroidView(
                modifier = Modifier.padding(top = AppConstants.padding8),
                factory = ::CustomTextView,
                update = {
                    bindSigninIdButton(onClick, it)
                }
            )
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = UiR.color.header_divider_line_grey),
            thickness = 1.dp
        )
    }
}

/**
 * Sets the size in SP units, so the 10f follows the user's font scale like other text.
 */
private fun configureSigninIdStatus(view: CustomTextView){
    view.text = LocalizedStrings.getLocalizedString("profile.signinPassword.signinID.status")
    view.setTextColor(view.context.getColor(R.color.rewards_card_top_end_item_text_color))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
    view.setTypeface(view.context.getString(UiR.string.font_cathay_sans_regular))
}

/**
 * Called from update, so the click listener is replaced on each recomposition with the latest
 * onClick.
 */
private fun bindSigninIdButton(onClick: Consumer<Unit>, view: CustomTextView){
    view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    view.text = LocalizedStrings.getLocalizedString("profile.signinPassword.btnSigninID")
    view.setTextColor(view.context.getColor(UiR.color.lrp_link_with_icon_green))
    view.setOnClickListener { onClick.accept(Unit) }
}

/**
 * Applies the 12 style before the text, so the title always shows with that style.
 */
private fun bindItemCaption12(item: SignInIdItemViewState, view: CustomTextView){
    view.setCustomStyle(CustomTextView.CustomStyle.Body_12)
    view.text = item.title
}

/**
 * The body line shows the contact value in the 14 style.
 */
private fun bindItemBody14(item: SignInIdItemViewState, view: CustomTextView){
    view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    view.text = item.displayContact
}

// Stores the chosen contact's OTP data, then opens the matching sign-in ID setup page.
private fun onSigninIdItemSelected(
    otpContactViewModel: OtpContactViewModel,
    selectedItem: SignInIdItemViewState,
    flowActionViewModel: FlowActionViewModel,
    unit: Unit){
    // If no OTP data matches the item's type, flowData.otpData keeps its earlier value and the
    // route below is still set.
    otpContactViewModel.findOtpDataByType(selectedItem.otpType)?.let {
        flowActionViewModel.flowData.otpData = it
    }
    // Only the email type opens the email page. Every other type, mobile included, opens the
    // mobile page.
    if(selectedItem.otpType == OtpType.OTP_TYPE_EMAIL){
        flowActionViewModel.nextDestination.value = ProfileNavRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID.routeOf()
    }
    else{
        flowActionViewModel.nextDestination.value = ProfileNavRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeOf()
    }
}

/**
 * Sets the route only. The actual page change depends on whatever reads nextDestination.
 */
private fun navToChangePassword(flowActionViewModel: FlowActionViewModel){
    flowActionViewModel.nextDestination.value = ProfileNavRoute.NAV_CHANGE_PASSWORD_PAGE.routeOf()
}

/**
 * The screen body with its default view models, under a name of its own: the shared composable
 * lambdas of this screen call it, and GetScreenContent stays private to this file.
 */
@Composable
internal fun SignInPasswordScreenContent() {
    GetScreenContent()
}
