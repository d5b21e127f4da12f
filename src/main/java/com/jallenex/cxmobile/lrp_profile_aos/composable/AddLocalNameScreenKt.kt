/*
 * Builds a Compose form for entering a name in another language: a dropdown, family and given name
 * fields, an optional user title dropdown, and a save button. Each field is a classic Android view
 * hosted in AndroidView. State reaches these views from NameOtherLanguageViewModel LiveData, and
 * input goes back through listeners that the same view model supplies. A save click clears focus
 * and asks the view model to validate. Only when validation passes does it open a confirmation
 * dialog, whose continue button starts the save with data taken from ProfileFlowViewModel.
 * ProfileFlowViewModel is scoped to the hosting activity, so every screen of the flow shares one
 * instance.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import analytics.AnalyticsTracker
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard
import com.jallenex.cxmobile.lrp_profile_aos.extension.keyboardVisibility
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.NameOtherLanguageViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import dimens.Dimens
import localization.l10n
import app.lrp.profile.PersonalInfoRoute
import app.lrp.profile.routeOf
import app.analytics.TrackingSession

/**
 * Top frame of the screen: a toolbar whose back press steps the shared flow view model back one
 * page, with the form as its content. The default argument casts the context to AppCompatActivity
 * without a check, so the screen must be hosted in one or the cast throws.
 */
@Composable
fun AddLocalNameScreen(
    flowActionViewModel: ProfileFlowViewModel = viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity)
) {
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding()
    ) {
        // weight(1f) lets the toolbar column take all the height the outer system-bar-padded
        // column leaves.
        Column(modifier = Modifier.weight(1f)) {
            TabToolBar(
                title = "profile.accountDetails.nameLocalLang".l10n,
                onBackClick = {
                    flowActionViewModel.navToPreviousPage()
                },
                tabs = null,
                titleFont = FontFamily(
                    Font(R.font.gt_walsheim_regular)
                ),
                tabFont = FontFamily(
                    Font(R.font.gt_walsheim_regular)
                ),
                content = { GetScreenContent() },
                titleFontSize = 24.sp,
                showDivider = false
            )
        }
    }
}

/**
 * Renders the form and wires it both ways: observed LiveData feeds each view's update block, and
 * view-model listeners carry input back. The flow view model is resolved against the activity,
 * while mViewModel uses the default owner of the current composition.
 */
@Composable
private fun GetScreenContent(
    flowActionViewModel: ProfileFlowViewModel = viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity),
    mViewModel: NameOtherLanguageViewModel = viewModel()
) {
    val context = LocalContext.current
    // This is a safe cast, unlike the default argument above, so a null here quietly skips focus
    // clearing, keyboard hiding and the dialog.
    val localContext = context as? AppCompatActivity
    val interactionSource = remember { MutableInteractionSource() }
    // The initial values of observeAsState (empty strings, state 0, false flags) apply until each
    // LiveData first emits.
    val userTitleInputText by mViewModel.getUserTitleInputText().observeAsState("")
    val userTitleState by mViewModel.getUserTitleState().observeAsState(0)
    val nameState by mViewModel.getNameInOtherLanguageState().observeAsState(0)
    val surnameIsError by mViewModel.getSurnameIsError().observeAsState(false)
    val surnameErrorMsg by mViewModel.getSurnameErrorMsg().observeAsState("")
    val givenNameIsError by mViewModel.getGivenNameIsError().observeAsState(false)
    val givenNameErrorMsg by mViewModel.getGivenNameErrorMsg().observeAsState("")
    // While this is false the user title dropdown is left out of the composition entirely.
    val showUserTitle by mViewModel.getShowUserTitle().observeAsState(false)
    val isKeyboardVisible by keyboardVisibility()

    // Drop the focus once the soft keyboard has been closed
    LaunchedEffect(isKeyboardVisible, block = {
        if (!isKeyboardVisible) {
            localContext?.currentFocus?.clearFocus()
        }
    })
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .clickable(interactionSource = interactionSource, indication = null) {
                localContext?.hideKeyboard()
            }
    ) {
        Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
            ProfileTextView(text = "profile.accountDetails.nameLocalLang.desc".l10n, style = CustomTextView.CustomStyle.Body_14)

            // The factory runs once, so the tag and listener are set a single time. Update reruns
            // whenever nameState changes and reapplies the title, message and state.
            AndroidView(
                factory = {
                    val view =
                        CxLrpDropDown(
                            context = it,
                            attrs = null
                        ).apply {
                            tag = "NameInOtherLanguage"
                            setTextFieldListener(mViewModel.getUserTitleInputListener())
                        }
                    view
                },
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.fieldTopPadding),
                update = {
                    it.setTextFieldTitle("profile.common.form.nameOtherLanguage".l10n)
                    it.setTextFieldNotifyMessage("profile.common.form.requiredField".l10n)
                    it.setTextFieldState(nameState)
                }
            )
            // Here the listener is set in update, so it is reassigned on every recomposition. Of
            // the two notify-message calls, the later one with surnameErrorMsg is what the field
            // keeps.
            AndroidView(factory = {
                CXLrpTextField(context = it, attrs = null)
            }, modifier = Modifier.fillMaxWidth().padding(top = Dimens.fieldTopPadding), update = {
                it.setAutofillHints("personFamilyName")
                it.setTextFieldInputType(BaseInputField.KeyboardType.NORMAL)
                it.setTextFieldNotifyMessage("profile.common.form.familyName".l10n)
                it.setTextFieldTitle("profile.common.form.familyName".l10n)
                it.setTextFieldListener(mViewModel.getFamilyNameInputListener())
                it.setTextFieldIsError(surnameIsError)
                it.setTextFieldNotifyMessage(surnameErrorMsg)
            })
            // This mirrors the family name field, driven by the given-name error flag and message
            // instead.
            AndroidView(factory = {
                CXLrpTextField(context = it, attrs = null)
            }, modifier = Modifier.fillMaxWidth().padding(top = Dimens.fieldTopPadding), update = {
                it.setAutofillHints("personGivenName")
                it.setTextFieldInputType(BaseInputField.KeyboardType.NORMAL)
                it.setTextFieldNotifyMessage("profile.common.form.givenName".l10n)

                it.setTextFieldTitle("profile.common.form.givenName".l10n)
                it.setTextFieldListener(mViewModel.getGivenNameInputListener())
                it.setTextFieldIsError(givenNameIsError)
                it.setTextFieldNotifyMessage(givenNameErrorMsg)
            })
            // When showUserTitle turns false, the view is discarded. If it turns true again, the
            // factory builds a fresh dropdown, and update restores its text from
            // userTitleInputText.
            if (showUserTitle) {
                AndroidView(
                    factory = {
                        val view =
                            CxLrpDropDown(
                                context = it,
                                attrs = null
                            ).apply {
                                tag = "UserTitle"
                                setTextFieldListener(mViewModel.getUserTitleInputListener())
                            }
                        view
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = Dimens.fieldTopPadding),
                    update = {
                        it.setTextFieldTitle("profile.common.form.userTitle".l10n)
                        it.setTextFieldInputText(userTitleInputText)
                        it.setTextFieldNotifyMessage("profile.common.form.requiredField".l10n)
                        it.setTextFieldState(userTitleState)
                    }
                )
            }
            // The theme and loading animation are applied once at creation. The click listener is
            // replaced on each update.
            AndroidView(
                factory = {
                    val view =
                        CXCtaButton(context = it, attrs = null).apply {
                            CXCtaButton.setTheme(this, "LRPPrimary")
                            CXCtaButton.setAnimationAsset(this, "lottieAnimation/cta_new_loading.json")
                        }
                    view
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.buttonTopPadding)
                    .height(Dimens.buttonHeight),
                update = {
                    CXCtaButton.setText(it, "profile.common.form.btnSave".l10n)
                    it.setOnclickListener { view ->
                        localContext?.currentFocus?.clearFocus()
                        // The confirmation dialog opens only when checkInputValid returns true.
                        // The analytics event below fires on every click, valid or not.
                        if (mViewModel.checkInputValid()) {
                            showSaveConfirmDialog(localContext, flowActionViewModel, mViewModel)
                        }
                        // For example, with an applicationCode of X, the category is
                        // USER-INTERACTIONS::X::MEMBER and the action is
                        // NAME_IN_LOCAL_LANGUAGE::SAVE_BTN::CLICK, with label SAVE_DETAILS and
                        // value 1.
                        AnalyticsTracker.getInstance().trackEvent(
                            String.format("USER-INTERACTIONS::%s::MEMBER", TrackingSession.applicationCode),
                            String.format(
                                "%s::%s::CLICK",
                                "NAME_IN_LOCAL_LANGUAGE",
                                "SAVE_BTN"
                            ),
                            "SAVE_DETAILS", 1
                        )
                    }
                }
            )
        }
    }
}

/**
 * Shows the confirmation dialog for the save. If activity is null, nothing is shown and nothing is
 * saved.
 */
fun showSaveConfirmDialog(activity: AppCompatActivity?, flowActionViewModel: ProfileFlowViewModel, mViewModel: NameOtherLanguageViewModel) {
    activity?.let {
        // This local class captures both view models, so each button callback reaches them without
        // extra fields.
        class MessageDialogListener : CxBlurDialog.CxBlurDialogListener {
            /**
             * The dialog is dismissed before the save starts, so the flow's full-screen loading
             * indicator is not covered by it.
             */
            override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                cxBlurDialog.dismiss()
                // The flow view model's data, loading LiveData and status event are passed in, so
                // the save reports progress and outcome through the shared flow rather than this
                // screen.
                mViewModel.saveUserNameInOtherLanguage(
                    flowActionViewModel.flowData,
                    flowActionViewModel.fullScreenLoadingLiveData,
                    flowActionViewModel.showStatusEvent
                ) {
                    // onNameSaved runs before the route is posted, so the flow view model is
                    // updated before navigation to the personal info page is requested.
                    mViewModel.onNameSaved(flowActionViewModel)
                    flowActionViewModel.nextDestination
                        .postValue(PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeOf())
                }
                // This is logged as soon as the save call returns, without waiting for the
                // callback above.
                AnalyticsTracker.getInstance().trackEvent(
                    String.format("USER-INTERACTIONS::%s::MEMBER", TrackingSession.applicationCode),
                    String.format(
                        "%s::%s::CLICK",
                        "NAME_IN_LOCAL_LANGUAGE",
                        "CONTINUE_BTN"
                    ),
                    "CONTINUE", 1
                )
            }

            /**
             * Cancel only closes the dialog and logs the event. The entered values stay in the
             * view model, so the user can edit them and save again.
             */
            override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                cxBlurDialog.dismiss()
                AnalyticsTracker.getInstance().trackEvent(
                    String.format("USER-INTERACTIONS::%s::MEMBER", TrackingSession.applicationCode),
                    String.format(
                        "%s::%s::CLICK",
                        "NAME_IN_LOCAL_LANGUAGE",
                        "CANCEL_BTN"
                    ),
                    "CANCEL", 1
                )
            }
        }
        // The dialog is built against the activity, with a black blur at opacity 40. Its
        // outside-view listener dismisses it without logging any event.
        CxBlurDialog(activity)
            .setBlurColor(Color.BLACK)
            .setBlurOpacity(40)
            .setTitle("profile.accountDetails.savePopup.confirm".l10n)
            .setContent("profile.accountDetails.savePopup.desc".l10n)
            .setPrimaryBtnStr("profile.common.form.btnContinue".l10n)
            .setSecondaryBtnStr("profile.common.form.btnCancel".l10n)
            .setCanCancelOutside(false)
            .setDialogListener(MessageDialogListener())
            .setOutsideListener(object : CxBlurDialog.CxOutsideViewListener {
                override fun afterOutsideViewClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog.dismiss()
                }
            })
            .show()
    }
}

/**
 * The screen body with its default view models, under a name of its own: the shared composable
 * lambdas of this screen call it, and GetScreenContent stays private to this file.
 */
@Composable
internal fun AddLocalNameScreenContent() {
    GetScreenContent()
}
