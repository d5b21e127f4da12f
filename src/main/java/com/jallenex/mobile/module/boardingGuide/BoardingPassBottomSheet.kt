package com.jallenex.mobile.module.boardingGuide

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.olss.utils.OlssHelper

/**
 * The selected passenger's mobile boarding pass, opened by the QR icon of a checked-in card
 * (toggleMbpBottomSheet after openBoardingPass). It shows the pass lines of
 * currentPaxBoardingPassUiStates and the barcode once fetched; while it is open the screen is at
 * full brightness for scanning, and the brightness seen when the screen opened is put back on close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoardingPassBottomSheet(viewModel: BoardingGuideSummaryViewModel) {
    val status by viewModel.mbpBottomSheetStatus.collectAsState()
    if (status != VisibilityState.SHOW) {
        return
    }
    val state by viewModel.currentPaxBoardingPassUiStates.collectAsState()
    val isError by viewModel.mbpLoadingErrorStatus.collectAsState()
    val window = (LocalContext.current as? Activity)?.window
    DisposableEffect(window) {
        window?.let {
            it.attributes = it.attributes.apply { screenBrightness = GooglePayBoardingPassSaver.SCREEN_HEIGHT_BRIGHTNESS }
        }
        onDispose {
            val original = viewModel.boardingGuideMBPViewModel?.getOriginalBrightness()
                ?: GooglePayBoardingPassSaver.DEFAULT_HALF_BRIGHTNESS
            window?.let { it.attributes = it.attributes.apply { screenBrightness = original } }
        }
    }
    ModalBottomSheet(
        onDismissRequest = { viewModel.toggleMbpBottomSheet() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        val details = state.boardingPassDetails
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            Text(
                text = MessageHandler.getMessage("mmb.boardingguide.summary.boardingPass"),
                color = colorResource(R.color.boarding_guide_page_common_text_color_gray),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold))
            )
            Spacer(Modifier.height(12.dp))
            BoardingPassLine(MessageHandler.getMessage("mmb.boardingguide.summary.passenger"), state.passengerName)
            BoardingPassLine(details.flightCode, details.flightDepartureTime)
            BoardingPassLine(
                "${details.departureAirport} ${details.departureTerminal}",
                "${details.arrivalAirport} ${details.arrivalTerminal}"
            )
            BoardingPassLine(MessageHandler.getMessage("mmb.boardingguide.summary.gate"), details.departureGate)
            BoardingPassLine(MessageHandler.getMessage("mmb.boardingguide.summary.boardingTime"), details.flightTimeAndGroup)
            BoardingPassLine(state.seatNumber, details.flightSeatNumber)
            Spacer(Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(BARCODE_SIZE_DP.dp),
                contentAlignment = Alignment.Center
            ) {
                val bitmap = remember(details.barcodeString) {
                    details.barcodeString.takeIf { it.isNotEmpty() }
                        ?.let { OlssHelper.createQrCodeBitmap(it, BARCODE_SIZE_PX, BARCODE_SIZE_PX) }
                }
                when {
                    bitmap != null -> Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = details.boardingPassCode,
                        modifier = Modifier.size(BARCODE_SIZE_DP.dp)
                    )
                    isError -> Text(
                        text = MessageHandler.getLocalizedString("common.serverSideErrors.genericErrorMessage"),
                        color = colorResource(R.color.boarding_guide_page_red_content),
                        fontSize = 14.sp
                    )
                    else -> CircularProgressIndicator()
                }
            }
        }
    }
}

@Composable
private fun BoardingPassLine(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            color = colorResource(R.color.boarding_guide_page_secondary_content),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.gt_walsheim_regular))
        )
        Text(
            text = value.ifEmpty { GooglePayBoardingPassSaver.DEFAULT_DISPLAY },
            color = colorResource(R.color.boarding_guide_page_primary_content),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.gt_walsheim_bold))
        )
    }
}

private const val BARCODE_SIZE_DP = 200
private const val BARCODE_SIZE_PX = 600
