package com.jallenex.mobile.olss.olci.mbp

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.core.utils.WalletAvailabilityChecker
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.R as UiR
import model.BoardingPassItem
import app.boardingpass.MbpPassengerModel

// Origin on the left, flight icon in the middle, destination on the right.
@Composable
internal fun FlightOD(
    host: BoardingPassDetailsHost,
    model: MbpPassengerModel,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            renderOdRowWrapper(
                host.readCabinClass(model.flight.originUpper),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_66686A,
                5,
            )
            renderOdRowWrapper(
                model.flight.originUpper,
                36f,
                UiR.string.font_gt_walsheim_bold,
                28f,
                R.color.boarding_pass_details_page_2C4036,
                5,
            )
            // The last argument is true only when a flight number is present, and the destination
            // column below passes the same condition.
            renderOdRowWrapper(
                host.formatOriginName(model.flight.originName),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_2D2D2D,
                5,
                !TextUtils.isEmpty(model.flight.flightNoUpper),
            )
        }

        Icon(
            painter = painterResource(R.drawable.icon_new_mbp_details_page_flight),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )

        Column(
            horizontalAlignment = Alignment.End,
        ) {
            renderOdRowWrapper(
                host.readCabinClass(model.flight.destinationUpper),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_66686A,
                6,
            )
            renderOdRowWrapper(
                model.flight.destinationUpper,
                36f,
                UiR.string.font_gt_walsheim_bold,
                28f,
                R.color.boarding_pass_details_page_2C4036,
                6,
            )
            // The right column uses index 6 and the left column index 5, which keeps the two sides
            // apart inside renderOdRowWrapper.
            renderOdRowWrapper(
                host.getBoardingPassState(model.flight.originName, model.flight.destinationName),
                16f,
                UiR.string.font_gt_walsheim_regular,
                12f,
                R.color.boarding_pass_details_page_2D2D2D,
                6,
                !TextUtils.isEmpty(model.flight.flightNoUpper),
            )
        }
    }
}

@Composable
internal fun BoardingPassDetailsHost.FlightOdContainer(
    model: MbpPassengerModel,
    text: String,
) {
    val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)

    // isLoading is fixed to false, so the block placeholder style from the config is never shown
    // and the flight row always renders.
    CxLazyLoading(
        modifier = Modifier.height(92.dp),
        isLoading = false,
        config = config,
    ) {
        FlightOD(this@FlightOdContainer, model, Modifier.fillMaxWidth())
    }
}

@Composable
internal fun ForceMaxScreenBrightnessEffect(window: Window?) {
    // Keyed on Unit, so the override is applied once per entry into composition and not again when
    // the window argument changes.
    DisposableEffect(Unit) {
        // Full brightness while the boarding pass is shown, previous level restored afterwards
        val attributes = window?.attributes
        // The level is read before it is overwritten so onDispose can put it back; a null window
        // or attributes means there is nothing to change or restore.
        val originalBrightness = attributes?.screenBrightness
        if (window != null && attributes != null) {
            attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = attributes
        }
        onDispose {
            // This check also stops the restore when the earlier read found no level, so the
            // window is never set to a value that was not read.
            if (window != null && attributes != null && originalBrightness != null) {
                attributes.screenBrightness = originalBrightness
                window.attributes = attributes
            }
        }
    }
}

@Composable
internal fun GoogleWalletButton(
    host: BoardingPassDetailsHost,
    model: BoardingPassItem,
) {
    // Only an explicit true shows the button; a false or a not-yet-known null both hide it.
    if (WalletAvailabilityChecker.isGoogleWalletServiceAvailable.value != true) return

    val context = LocalContext.current
    // The locale is lowercased before lookup, and any language without a mapped image falls back
    // to the English button.
    val lang = OlssHelper.getLocaleString().lowercase()
    val image =
        BoardingPassDetailsHost.googleWalletLanguageImageRes[lang]
            ?: R.drawable.en_add_to_google_wallet_button

    Image(
        painter = painterResource(image),
        contentDescription = null,
        modifier = Modifier
            .width(220.dp)
            .height(48.dp)
            .clickable {
                // The helper is built on each click, so it always uses the model and booking
                // current at tap time.
                val boardingPassInfoList = listOf(
                    GoogleWalletBarCodeItemInfo(
                        passenger = model.passengerModel,
                        segment = model.segmentModel,
                        schedule = model.scheduleModel,
                    ),
                )
                val googleWalletHelper = GoogleWalletHelper(
                    host,
                    boardingPassInfoList,
                    context,
                    host.mbpResponseModel?.embeddedBooking(),
                )
                googleWalletHelper.addToGoogleWalletService()
            },
    )
}

@Composable
internal fun HandleScreenCaptureEffect(
    activity: Activity,
    host: BoardingPassDetailsHost,
    model: MbpPassengerModel,
    isActive: Boolean,
) {
    // These states let the long-lived callback read the latest model and active flag without
    // re-registering each time they change; the effect is keyed only on the activity.
    val currentModel = rememberUpdatedState(model)
    val currentIsActive = rememberUpdatedState(isActive)

    DisposableEffect(activity) {
        // Activity.registerScreenCaptureCallback exists only from API 34, so older devices get an
        // empty disposer and never report captures.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return@DisposableEffect onDispose { }
        }
        val callback = Activity.ScreenCaptureCallback {
            // Captures are reported only while this page is marked active, so a pass that is
            // composed but not the one in view does not trigger the host.
            if (currentIsActive.value) {
                host.onScreenCaptured(currentModel.value)
            }
        }
        activity.registerScreenCaptureCallback(activity.mainExecutor, callback)
        // Unregistering on dispose keeps the activity from holding a callback that points back at
        // a host that has left composition.
        onDispose {
            activity.unregisterScreenCaptureCallback(callback)
        }
    }
}
