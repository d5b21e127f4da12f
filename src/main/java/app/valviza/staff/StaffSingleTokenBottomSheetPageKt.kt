/*
 * Builds a Compose bottom sheet with two guide rows, each an icon beside localized text, and then
 * chooses call-to-action buttons from the view model's single-token status. The page reads
 * staffSingleTokenStatus through collectAsState, so a new status recomposes the page and swaps the
 * buttons shown. Each button composable wraps a CXCtaButton view in AndroidView and sends its
 * click to a navigation method on the view model, passing the current Context. The page hands its
 * own view model to every button, so all clicks act on the same instance.
 */
package app.valviza.staff

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import androidx.lifecycle.viewmodel.compose.viewModel

import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.R as UiR

import localization.LocalizedStrings

@Composable
fun StaffSingleTokenBottomSheetPage(viewModel: SingleTokenViewModel = viewModel()) {
    // The 24dp padding surrounds every row and button, so the buttons fill only the width left
    // inside that padding.
    Column(modifier = Modifier.padding(24.dp)) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text beside it.
            Image(painter = painterResource(id = R.drawable.ic_staff_bottom_sheet_biometric),
                modifier =  Modifier.size(74.dp),
                contentDescription = null)
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.singleToken.enrollmentGuide"),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                color = Color(0xFF2D2D2D),
                fontFamily = FontFamily(Font(UiR.font.cathay_sans_regular))
            )
        }
        // The 16dp gap between guide rows matches the gap used between the two buttons in the
        // combined case.
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ){
            Image(painter = painterResource(id = R.drawable.ic_staff_bottom_sheet_zendebex),
                modifier =  Modifier.size(74.dp),
                contentDescription = null)
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.singleToken.zendebexGuide"),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                color = Color(0xFF2D2D2D),
                fontFamily = FontFamily(Font(UiR.font.cathay_sans_regular))
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // collectAsState subscribes to the status flow, and reading value here ties this branch to
        // it, so each status change recomposes and re-picks the buttons.
        when (viewModel.staffSingleTokenStatus.collectAsState().value) {
            // A status that only allows registration shows just the primary enrollment button.
            SingleTokenStatus.REGISTER_ONLY -> {
                RegisterCtaButton(viewModel)
            }
            SingleTokenStatus.DROP_BAG_ONLY -> {
                DropBagNowCtaButton(viewModel)
            }
            // With both actions allowed, drop bag comes first as the primary button and the
            // register-for-more button follows in the secondary theme, 16dp below it.
            SingleTokenStatus.BOTH_REGISTER_DROP_BAG -> {
                DropBagNowCtaButton(viewModel)
                Spacer(modifier = Modifier.height(16.dp))
                RegisterForMorePaxCtaButton(viewModel)
            }
            else -> {
            }
        }
    }
}

@Composable
fun RegisterCtaButton(viewModel: SingleTokenViewModel = viewModel(), context: Context = LocalContext.current) {
    Row(modifier = Modifier
        .wrapContentWidth()
        .wrapContentHeight()) {
        // The factory builds the CXCtaButton from the composition's Context. The update block then
        // sets text, theme and click listener on that view, and may run again later, reapplying
        // them to the same view.
        AndroidView(factory = ::CXCtaButton,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            update = {view ->
                view.apply {
                    CXCtaButton.setText(this, LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.singleToken.bottomSheet.enrollment"))
                    CXCtaButton.setTheme(this, "SunPrimary")
                    // The listener captures the context and view model passed to this composable,
                    // not ones looked up at click time.
                    setOnclickListener {
                        viewModel.navigateToStaffConfirmation(context)
                    }
                }
            })
    }
}

@Composable
fun DropBagNowCtaButton(viewModel: SingleTokenViewModel = viewModel(), context: Context = LocalContext.current) {
    Row(modifier = Modifier
        .wrapContentWidth()
        .wrapContentHeight()) {
        AndroidView(factory = ::CXCtaButton,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            update = {view ->
                view.apply {
                    CXCtaButton.setText(this, LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.singleToken.bottomSheet.zendebex"))
                    CXCtaButton.setTheme(this, "SunPrimary")
                    setOnclickListener {
                        // Only this button leads to navigateToZendeBex. The two register buttons
                        // both call navigateToStaffConfirmation.
                        viewModel.navigateToZendeBex(context)
                    }
                }
            })
    }
}

@Composable
fun RegisterForMorePaxCtaButton(viewModel: SingleTokenViewModel = viewModel(), context: Context = LocalContext.current) {
    Row(modifier = Modifier
        .wrapContentWidth()
        .wrapContentHeight()) {
        AndroidView(factory = ::CXCtaButton,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            update = {view ->
                view.apply {
                    CXCtaButton.setText(this, LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.singleToken.bottomSheet.enrollmentForMore"))
                    // This is the only button in the secondary theme. It sets it apart from the
                    // primary drop-bag button shown above it, while its click does the same as
                    // RegisterCtaButton.
                    CXCtaButton.setTheme(this, "SunSecondary")
                    setOnclickListener {
                        viewModel.navigateToStaffConfirmation(context)
                    }
                }
            })
    }
}
