package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lrp.profile.TravelDocumentRoute
import app.lrp.profile.routeOf
import app.ui.theme.AppConstants
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.extension.noRippleClickable
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RedressNumberViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_4
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings

/**
 * Redress number form content: the more-info text, the number input, the remove row when a
 * number is stored, and the save button. The view model is the one of the current destination,
 * the same one [RedressNumberScreen] is given.
 */
@Composable
internal fun ScreenContent(
    flowViewModel: ProfileFlowViewModel = viewModel(LocalContext.current as AppCompatActivity),
    redressViewModel: RedressNumberViewModel = viewModel(LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
) {
    val activity = LocalContext.current as? Activity

    val redressNumState = redressViewModel.redressNumState.observeAsState(0)
    val redressNumError = redressViewModel.redressNumErrMsg.observeAsState("")
    val hasRemoveButton = redressViewModel.hasRemoveBtn.observeAsState(initial = false)

    Column(
        modifier = Modifier.padding(horizontal = AppConstants.padding24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AndroidView(factory = { cxContext ->
            CustomTextView(cxContext)
        },
            update = { textView ->
                textView.setText(LocalizedStrings.getLocalizedString("profile.travelDocuments.USSecureFlight.moreInfo"))
                textView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
            }
        )

        // The tag names the USSecureFlight property that the view model validates on focus loss.
        AndroidView(factory = { cxContext ->
            val redressNumber = CXLrpTextField(cxContext, null)
            redressNumber.setTextFieldListener(redressViewModel.textFieldListener)
            redressNumber.tag = "redressNumber"
            redressNumber
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppConstants.padding16),
            update = {
                it.apply {
                    setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.redressNumber.optional"))
                    setTextFieldInputText(redressViewModel.redressNum.value)
                    setTextFieldState(redressNumState.value)
                    setTextFieldNotifyMessage(redressNumError.value)
                }
            })

        if (hasRemoveButton.value == true) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppConstants.padding16)
                .noRippleClickable {
                    redressViewModel.removeRedressNumber(
                        flowViewModel.flowData,
                        flowViewModel.showStatusEvent,
                        flowViewModel.nextDestination
                    )
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {

                Icon(painter = painterResource(id = R.drawable.icon_bin_green), contentDescription = null, modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                    tint = Color.Unspecified)

                AndroidView(factory = { cxContext ->
                    CustomTextView(cxContext)
                },
                    modifier = Modifier
                        .padding(start = PADDING_4)
                        .align(Alignment.CenterVertically),
                    update = { textView ->
                        textView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                        textView.setTextColor(textView.context.getColor(com.jallenex.mobile.uicomponent.R.color.cx_lrp_link))
                        textView.text = LocalizedStrings.getLocalizedString("profile.common.form.btnRemoveInfo")
                    }
                )
            }
        }

        CXCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppConstants.padding24)
                .padding(bottom = AppConstants.padding44)
                .height(AppConstants.padding52),
            theme = ButtonTheme.PRIMARY,
            text = LocalizedStrings.getLocalizedString("profile.common.form.btnSave"),
        ) {
            activity?.currentFocus?.clearFocus()
            redressViewModel.submitRedressNumber(
                flowViewModel.flowData,
                flowViewModel.showStatusEvent,
                flowViewModel.nextDestination
            )
        }
    }
}

/**
 * The redress number page of the travel documents flow; closing it returns to the travel
 * documents page.
 */
@Composable
fun RedressNumberScreen(
    flowViewModel: ProfileFlowViewModel = viewModel(LocalContext.current as AppCompatActivity),
    viewModel: RedressNumberViewModel
) {
    LaunchedEffect(Unit) {
        viewModel.loadFlowData(flowViewModel.flowData)
        viewModel.trackScreen()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TabToolBar(
                title = LocalizedStrings.getLocalizedString("profile.common.form.redressNumber"),
                tabs = null,
                tabFont = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
                titleFont = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
                content = RedressNumberScreenSingletons.lambda,
                onBackClick = {
                    flowViewModel.setComeBackTo(
                        TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
                    )
                },
                titleFontSize = 24.sp,
            )
        }
    }
}
