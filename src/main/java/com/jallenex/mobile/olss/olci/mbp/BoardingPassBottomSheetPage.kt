/*
 * Builds the Compose content of the boarding pass bottom sheet from a BoardingPassViewModel: the
 * selected passenger's flight card, optional lounge and fast track invitation cards, and an
 * airport flight plan with a timeline. BoardingPassBottomSheet hands off to
 * BottomSheetFlightSummary, which collects the view model's selectedPassenger flow and renders
 * nothing while it is null. Every other piece receives that passenger, or the view model's
 * airportNoticeInfo state, as plain arguments. The view model decides the labels, flags and
 * variants (operate info, cabin class, badge, day difference), so these functions mostly choose
 * layout, spacing and which text field goes where. The flight plan reads three separate flows for
 * its content, loading state and visibility, and a nit title or message in the notice changes how
 * every timeline step is drawn.
 */
package com.jallenex.mobile.olss.olci.mbp

import android.text.TextUtils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.LazyLoading
import com.jallenex.mobile.uicomponent.R as UiR
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.cabinBusiness
import com.jallenex.mobile.uicomponent.lumiTag.cabinEconomy
import com.jallenex.mobile.uicomponent.lumiTag.cabinFirst
import com.jallenex.mobile.uicomponent.lumiTag.cabinPremiumEconomy
import com.jallenex.mobile.uicomponent.lumiTag.disabled
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import app.boardingpass.MbpPassengerModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import localization.LocalizedStrings

/**
 * Outer container only, with a white background, 16dp side padding and 8dp vertical padding. All
 * content and all state collection happen in BottomSheetFlightSummary.
 */
@Composable
fun BoardingPassBottomSheet(viewModel: BoardingPassViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        BottomSheetFlightSummary(viewModel)
    }
}

@Composable
fun BottomSheetFastTrackInfoList(
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
) {
    // Rebuilt on each recomposition from the passenger's per-port flags, origin first and then
    // destination. A passenger allowed at both ports gets two rows in that order, and one allowed
    // at neither gets an empty list. Null channel texts and logo URLs become empty strings, which
    // the row treats as no text line and no logo.
    val fastTrackList = ArrayList<BoardingPassViewModel.FastTrackInfo>().apply {
        if (passenger.isAllowFastTrackO) {
            add(BoardingPassViewModel.FastTrackInfo(
                title = viewModel.airportName(passenger.mbpFlightItemModel.originPort),
                text = passenger.oFastTrackChannel.orEmpty(),
                logoUrl = passenger.oFastTrackLogoUrl.orEmpty()
            ))
        }

        if (passenger.isAllowFastTrackD){
            add(BoardingPassViewModel.FastTrackInfo(
                title = viewModel.airportName(passenger.mbpFlightItemModel.destPort),
                text = passenger.dFastTrackChannel.orEmpty(),
                logoUrl = passenger.dFastTrackLogoUrl.orEmpty()
            ))
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Each row is preceded, not followed, by an 8dp spacer, so the list adds space above its
        // first row and none after the last.
        fastTrackList.forEach { fastTrack ->
            Spacer(modifier = Modifier.height(8.dp))
            BottomSheetFastTrackInfoRow(fastTrack)

        }

    }

}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BottomSheetFastTrackInfoRow(
    info: BoardingPassViewModel.FastTrackInfo,
) {
    // The airport title and optional channel text sit on the left and take the remaining width.
    // The logo slot on the right appears only after the cache check below succeeds.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            TextTitleRow(
                text = info.title,
                fontSize = 18f,
                fontRes = UiR.string.font_gt_walsheim_bold,
                lineHeight = 12f,
                colorRes = R.color.boarding_pass_details_page_000000,
                maxLines = 2,
            )

            // An empty channel text omits the second line instead of drawing a blank one.
            if (info.text.isNotEmpty()) {
                TextTitleRow(
                    text = info.text,
                    fontSize = 18f,
                    fontRes = UiR.string.font_cathay_sans_regular,
                    lineHeight = 12f,
                    colorRes = R.color.boarding_pass_details_page_000000,
                    maxLines = 2,
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))
        // The context is captured here because the effect's coroutine needs it for Glide and
        // cannot read composition locals itself. showImage is remembered per logoUrl, so a new URL
        // starts hidden again until its own check finishes.
        LocalContext.current.also { context ->
            var showImage by remember(info.logoUrl) { mutableStateOf(false) }
            // Decides off the main thread whether the logo can be shown
            LaunchedEffect(info.logoUrl) {
                // The check only looks in Glide's cache: onlyRetrieveFromCache makes the request
                // fail rather than fetch, and get() blocks the IO thread until the request
                // completes. Any exception, such as a cache miss, is caught by runCatching and
                // yields false, so a logo that was never fetched before stays hidden. An empty URL
                // skips the request altogether.
                showImage = if (info.logoUrl.isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        runCatching {
                            Glide.with(context)
                                .load(info.logoUrl)
                                .onlyRetrieveFromCache(true)
                                .submit()
                                .get()
                            // Reached only when get() returned without throwing. The loaded
                            // resource itself is discarded, because GlideImage below loads the
                            // same URL again for display.
                            true
                        }.getOrElse {
                            false
                        }
                    }
                } else {
                    false
                }
            }

            if (showImage) {
                // A fixed 54 by 36dp slot with end alignment, so logos of different aspect ratios
                // fill the height and line up on the right edge.
                Box(modifier = Modifier.width(54.dp).height(36.dp), contentAlignment = Alignment.CenterEnd) {
                    GlideImage(
                        model = info.logoUrl,
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.fillMaxHeight(),
                    )
                }
            }
        }
    }
}

@Composable
fun BottomSheetFlightHeader(
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
) {
    // A single row holds the flight code, date and departure to arrival times, separated by
    // HeaderDivider. An optional day difference label is drawn over the top right of the time
    // block.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The small airline icon appears only when the view model's operator check passes. The 2dp
        // spacer after it is emitted either way.
        if (viewModel.isCathayOperated(passenger)) {
            Image(
                painter = painterResource(id = R.drawable.icon_new_mbp_bottom_sheet_cx),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
        Spacer(modifier = Modifier.width(2.dp))
        // useOperatingFlightNumber selects between the operating and the marketing flight code of
        // the same flight item.
        TextTitleRow(
            text = if (viewModel.useOperatingFlightNumber(passenger = passenger)) {
                passenger.mbpFlightItemModel.operateFlightCode
            } else {
                passenger.mbpFlightItemModel.marketFlightCode
            },
            fontSize = 24f,
            fontRes = UiR.string.font_gt_walsheim_regular,
            lineHeight = 16f,
            colorRes = R.color.boarding_pass_details_page_66686A,
            maxLines = 5,
        )

        HeaderDivider()

        TextTitleRow(
            text = passenger.mbpFlightItemModel.let { viewModel.flightDateText(it) },
            fontSize = 24f,
            fontRes = UiR.string.font_gt_walsheim_regular,
            lineHeight = 16f,
            colorRes = R.color.boarding_pass_details_page_66686A,
            maxLines = 5,
        )

        HeaderDivider()

        // The time block is wrapped in a Box aligned by baseline so it lines up with the code and
        // date texts. The Box also lets the day difference label be stacked on top of the times
        // without widening the row.
        Box(
            modifier = Modifier.alignByBaseline(),
        ) {
            // Both times pass isMultipleLine as true exactly when dayDifferenceText for this
            // departure and arrival is non-empty. That is the same condition that shows the label
            // below; the separator text never passes it.
            Row {

                // Origin
                TextTitleRow(
                    text = viewModel.formatTime(passenger.mbpFlightItemModel.departureTime),
                    fontSize = 24f,
                    fontRes = UiR.string.font_gt_walsheim_regular,
                    lineHeight = 16f,
                    colorRes = R.color.boarding_pass_details_page_66686A,
                    maxLines = 5,
                    isMultipleLine = viewModel.dayDifferenceText(passenger.mbpFlightItemModel.departureTime, passenger.mbpFlightItemModel.arrivalTime).isNotEmpty(),
                )


                TextTitleRow(
                    text = " - ",
                    fontSize = 24f,
                    fontRes = UiR.string.font_gt_walsheim_regular,
                    lineHeight = 16f,
                    colorRes = R.color.boarding_pass_details_page_66686A,
                    maxLines = 5,
                )

                // Destination
                TextTitleRow(
                    text = viewModel.formatTime(passenger.mbpFlightItemModel.arrivalTime),
                    fontSize = 24f,
                    fontRes = UiR.string.font_gt_walsheim_regular,
                    lineHeight = 16f,
                    colorRes = R.color.boarding_pass_details_page_66686A,
                    maxLines = 5,
                    isMultipleLine = viewModel.dayDifferenceText(passenger.mbpFlightItemModel.departureTime, passenger.mbpFlightItemModel.arrivalTime).isNotEmpty(),
                )
            }

            // Drawn at TopEnd and shifted 10dp right and 4dp up, so it hangs past the end of the
            // arrival time like a superscript. The offset moves only where it is drawn, not the
            // Box's measured size.
            val routeLabel = viewModel.dayDifferenceText(passenger.mbpFlightItemModel.departureTime, passenger.mbpFlightItemModel.arrivalTime)
            if (routeLabel.isNotEmpty()) {
                Text(
                    text = routeLabel,
                    fontFamily = FontFamily(Font(UiR.font.gt_walsheim_regular)),
                    color = colorResource(R.color.boarding_pass_details_page_66686A),
                    fontSize = 10.sp,
                    modifier = Modifier.align(Alignment.TopEnd).offset(x = (10).dp, y = (-4).dp),
                )
            }
        }
    }
}

@Composable
fun BottomSheetFlightOD(
    passenger: MbpPassengerModel,
    viewModel: BoardingPassViewModel,
) {
    // Origin and destination names are placed around a plane icon. For each port the city name is
    // used when hasCityName is true, otherwise airportDisplayName, so one side can show a city
    // while the other shows an airport.
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextTitleRow(
            text = passenger.mbpFlightItemModel.originPort.let {
                if (viewModel.hasCityName(it)) viewModel.cityName(it) else viewModel.airportDisplayName(it)
            },
            fontSize = 22f,
            fontRes = UiR.string.font_gt_walsheim_bold,
            lineHeight = 16f,
            colorRes = R.color.boarding_pass_details_page_2D2D2D,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.Companion.width(4.dp))
        Image(
            painter = painterResource(id = R.drawable.icon_new_mbp_bottom_sheet_flight),
            contentDescription = null,
            modifier = Modifier.Companion.size(16.dp)
        )
        Spacer(modifier = Modifier.Companion.width(4.dp))
        TextTitleRow(
            text = passenger.mbpFlightItemModel.destPort.let {
                if (viewModel.hasCityName(it)) viewModel.cityName(it) else viewModel.airportDisplayName(it)
            },
            fontSize = 22f,
            fontRes = UiR.string.font_gt_walsheim_bold,
            lineHeight = 16f,
            colorRes = R.color.boarding_pass_details_page_2D2D2D,
            maxLines = 2,
        )
    }
}

@Composable
fun BottomSheetFlightSummary(viewModel: BoardingPassViewModel) {
    // collectAsState recomposes this function whenever selectedPassenger emits. A null value
    // returns before any layout, so neither the flight card nor the flight plan section appears
    // until a passenger is selected.
    val flightSummary by viewModel.selectedPassenger.collectAsState()
    val passenger = flightSummary ?: return

    Column(
        modifier = Modifier.fillMaxWidth()
    ){
        // The order is fixed: flight card, then invitations only when shouldShowInvitations
        // allows, then the flight plan. The flight plan reads its own state from the view model
        // rather than from the passenger.
        BottomSheetFlightInformation(passenger, viewModel)

        if (viewModel.shouldShowInvitations(passenger)) {
            BottomSheetInvitationsSection(viewModel, passenger)
        }

        BottomSheetFlightPlan(viewModel)
    }


}

@Composable
fun BottomSheetFlightInformation(
    passenger: MbpPassengerModel,
    viewModel: BoardingPassViewModel,
) {
    // Bordered, rounded card for the selected passenger. The clip comes before the background so
    // the fill respects the 8dp corners, and the 16dp padding is applied inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = colorResource(R.color.boarding_pass_details_action_bar_divider),
                shape = RoundedCornerShape(8.dp)
            )
            .background(colorResource(R.color.boarding_pass_bottom_sheet_flight_info_bg))
            .padding(16.dp)
    ) {
        // OD
        BottomSheetFlightOD(passenger, viewModel)
        Spacer(modifier = Modifier.Companion.height(4.dp))

        // FlightInformationHeader
        BottomSheetFlightHeader(viewModel, passenger)
        Spacer(modifier = Modifier.Companion.height(4.dp))

        // BottomSheetOperateSection
        val operateInfo = viewModel.operateInfo(passenger)
        // operateInfo is computed once and shared by the section and the spacer below, so the gap
        // follows the same variant the section renders.
        BottomSheetOperateSection(operateInfo)
        // The gap below the operate section depends on the variant. HiddenOperate and
        // EmptyOperate, which render nothing, get 8dp; OperateByName and OperateByLogo get 0dp;
        // any other variant, such as SoldAsOperate, gets 4dp. So a sold-as line sits between two
        // 4dp gaps, while a hidden one leaves 4dp plus 8dp between the header and the cabin tags.
        Spacer(
            modifier = Modifier.Companion.height(
                when(operateInfo) {
                    is BoardingPassViewModel.OperateInfo.HiddenOperate,
                    is BoardingPassViewModel.OperateInfo.EmptyOperate -> 8.dp
                    is BoardingPassViewModel.OperateInfo.OperateByName,
                    is BoardingPassViewModel.OperateInfo.OperateByLogo -> 0.dp
                    else -> 4.dp
                })
        )


        // Cabin class and seat
        BottomSheetCabinClassAndSeat(viewModel, passenger)
        Spacer(modifier = Modifier.Companion.height(16.dp))

        // Divider
        HorizontalDivider(
            modifier = Modifier.Companion.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(R.color.boarding_pass_details_action_bar_divider),
        )
        Spacer(modifier = Modifier.Companion.height(16.dp))

        // Passenger Information
        BottomSheetPassengerInfo(viewModel, passenger)
    }
}

@Composable
fun BottomSheetCabinClassAndSeat(
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
) {
    // Two tags in a row: a cabin class tag and a seat tag. Both are styled from the CabinClass
    // that CabinClass.from derives from the view model and passenger.
    Row(verticalAlignment = Alignment.CenterVertically) {
        val cabinClass = BoardingPassViewModel.CabinClass.from(viewModel, passenger)
        // The cabin tag uses the light preset of its class and the seat tag uses the dark one.
        // OA_OPS and OTHER map to disabled.dark for both tags, so those two classes look
        // identical. Both whens list every CabinClass value without else, so adding a value stops
        // them compiling until it is mapped.
        val cabinPreset = when (cabinClass) {
            BoardingPassViewModel.CabinClass.FIRST -> LumiTagView.Preset.cabinFirst.light
            BoardingPassViewModel.CabinClass.BUSINESS -> LumiTagView.Preset.cabinBusiness.light
            BoardingPassViewModel.CabinClass.PREMIUM_ECONOMY -> LumiTagView.Preset.cabinPremiumEconomy.light
            BoardingPassViewModel.CabinClass.ECONOMY -> LumiTagView.Preset.cabinEconomy.light
            BoardingPassViewModel.CabinClass.OA_OPS,
            BoardingPassViewModel.CabinClass.OTHER -> LumiTagView.Preset.disabled.dark
        }
        val seatPreset = when (cabinClass) {
            BoardingPassViewModel.CabinClass.FIRST -> LumiTagView.Preset.cabinFirst.dark
            BoardingPassViewModel.CabinClass.BUSINESS -> LumiTagView.Preset.cabinBusiness.dark
            BoardingPassViewModel.CabinClass.PREMIUM_ECONOMY -> LumiTagView.Preset.cabinPremiumEconomy.dark
            BoardingPassViewModel.CabinClass.ECONOMY -> LumiTagView.Preset.cabinEconomy.dark
            BoardingPassViewModel.CabinClass.OA_OPS,
            BoardingPassViewModel.CabinClass.OTHER -> LumiTagView.Preset.disabled.dark
        }

        // The cabin tag and its trailing 8dp spacer appear only when shouldShowCabinClass allows.
        // The seat tag is always drawn, with seatNumberOrDash as its text.
        if (viewModel.shouldShowCabinClass(passenger)) {
            LumiTagView(
                preset = cabinPreset,
                size = LumiTagView.Size.Large,
                text = cabinClass.toDisplayName(),
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        LumiTagView(
            preset = seatPreset,
            size = LumiTagView.Size.Large,
            leadingIcon = Graphic.Local(R.drawable.icon_new_mbp_bottom_sheet_seat_leading, ""),
            text = passenger.seatNumberOrDash,
        )
    }
}

@Composable
fun HeaderDivider() {
    // This composable has no layout of its own, so its two 8dp spacers and 12dp divider are
    // emitted straight into the caller's layout. Inside the header Row they read as a gap, a
    // vertical line and a gap.
    Spacer(modifier = Modifier.width(8.dp))
    VerticalDivider(
        modifier = Modifier.height(12.dp),
        thickness = 1.dp,
        color = colorResource(R.color.boarding_pass_details_action_bar_divider),
    )
    Spacer(modifier = Modifier.width(8.dp))
}

@Composable
fun BottomSheetInvitationsSection(
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
) {
    // Each card is preceded by 16dp of space and appears independently of the other: the lounge
    // card first, then the fast track card.
    Column(modifier = Modifier.fillMaxWidth()) {
        // TextUtils.isEmpty treats a null name as empty too. When isLoungeDefaultMessage is set,
        // the default message is used even if a lounge name exists. Otherwise the loungeMsg string
        // has its {{loungeName}} placeholder replaced with the name.
        if (passenger.isLoungeDefaultMessage || !TextUtils.isEmpty(passenger.loungeName)) {
            Spacer(modifier = Modifier.height(16.dp))
            BottomSheetInvitationCard(
                title = LocalizedStrings.getLocalizedString("olci.mbp.bottomSheet.loungeTitle"),
                body = if (passenger.isLoungeDefaultMessage) {
                    LocalizedStrings.getLocalizedString("olci.mbp.bottomSheet.loungeDefaultMsg")
                } else {
                    LocalizedStrings.getLocalizedString("olci.mbp.bottomSheet.loungeMsg")
                        .replace("{{loungeName}}", passenger.loungeName)
                },
                icon = R.drawable.icon_new_mbp_bottom_sheet_lounge
            )
        }

        // This card is gated by the general isAllowFastTrack flag, while the rows inside come from
        // the per-port isAllowFastTrackO and isAllowFastTrackD flags. So the card shows its title
        // and message with no rows when neither port flag is set.
        if (passenger.isAllowFastTrack) {
            Spacer(modifier = Modifier.height(16.dp))
            BottomSheetInvitationCard(
                title = LocalizedStrings.getLocalizedString("olci.mbp.bottomSheet.fastTrackTitle"),
                body = LocalizedStrings.getLocalizedString("olci.mbp.bottomSheet.fastTrackMsg"),
                icon = R.drawable.icon_new_mbp_bottom_sheet_fast_track,
                content = {
                    BottomSheetFastTrackInfoList(viewModel = viewModel, passenger = passenger)
                }
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BottomSheetPassengerInfo(
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
) {
    // A profile icon sits beside a FlowRow holding the name and an optional membership badge. The
    // FlowRow takes the remaining width and moves the badge onto a new line when the name leaves
    // no room.
    Row(
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_new_mbp_bottom_sheet_profile),
            contentDescription = null,
            modifier = Modifier.Companion.size(24.dp)
        )
        Spacer(modifier = Modifier.Companion.width(8.dp))
        FlowRow(
            modifier = Modifier.Companion.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Start
        ) {

            // listOfNotNull drops absent parts, so nulls add no double spaces, but an empty string
            // is kept. For example, title T, a null given name and family name F join to "T F".
            val ps = listOfNotNull(
                passenger.formattedTitle,
                passenger.formattedGivenName,
                passenger.formattedFamilyName,
            )

            LumiTextView.Plain(
                visuals = TextVisuals(
                    color = colorResource(R.color.boarding_pass_details_page_2D2D2D),
                    fontSize = 16.sp,
                    fontFamily = FontFamilies.gtWalsheim,
                ),
                positioning = TextPositioning(
                    lineHeight = 22.sp,
                ),
                constraints = TextConstraints(
                    maxLines = 2,
                ),
                text = ps.joinToString(" ")
            )


            Spacer(modifier = Modifier.Companion.width(8.dp))
            // The badge is drawn only when membershipBadge is neither null nor blank and
            // shouldShowBadge agrees; ImageSource.iconFor turns the badge string into the
            // drawable. The 8dp spacer before it is emitted even when no badge follows.
            val badge = viewModel.membershipBadge(passenger)
            if (!badge.isNullOrBlank() && viewModel.shouldShowBadge(passenger, badge)) {
                Image(
                    painter = painterResource(id = BoardingPassViewModel.ImageSource.iconFor(badge)),
                    contentDescription = null,
                    modifier = Modifier.Companion.size(20.dp)
                )
            }
        }
    }
}

@Composable
fun BottomAirportInfoItem(title: String?, value: String?) {
    // Label above value. A null label or value renders as empty text, so the column keeps its two
    // lines.
    Column {
        LumiTextView.BasicFormatted(
            visuals = TextVisuals(
                color = colorResource(R.color.boarding_pass_details_page_66686A),
                fontSize = 12.sp,
                fontFamily = FontFamilies.roboto,
            ),
            text = title ?: ""
        )
        LumiTextView.BasicFormatted(
            visuals = TextVisuals(
                color = colorResource(R.color.boarding_pass_details_page_2D2D2D),
                fontSize = 16.sp,
                fontFamily = FontFamilies.gtWalsheim,
            ),
            positioning = TextPositioning(
                lineHeight = 22.sp,
            ),
            text = value ?: ""
        )
    }
}

@Composable
fun BottomAirportInfo(airportInfo: BoardingPassViewModel.AirportNoticeInfo?) {
    val context = LocalContext.current
    // Rounded grey panel with a tappable link line and up to two label-value pairs. airportInfo
    // may be null before anything has loaded; then every text is empty and the link does nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(
                colorResource(R.color.boarding_pass_flight_plan_f9f9f9),
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Bottom Airport Info
        LumiTextView.BasicFormatted(
            visuals = TextVisuals(
                color = colorResource(R.color.boarding_pass_flight_plan_367878),
                fontSize = 14.sp,
                fontFamily = FontFamilies.gtWalsheim
            ),
            text = airportInfo?.linkText ?: "",
            modifier = Modifier.clickable {
                // A tap opens a web view only when airportInfo exists and linkUrl is non-null and
                // non-empty, using linkText or an empty string as its title. Otherwise the click
                // is ignored.
                if (airportInfo != null) {
                    airportInfo.linkUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                        OlssHelper.openWebView(url, airportInfo.linkText.orEmpty(), context)
                    }
                }
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(modifier = Modifier.fillMaxWidth()) {
            BottomAirportInfoItem(
                airportInfo?.firstLabel,
                airportInfo?.firstValue
            )
            // Compared with != true, so a null airportInfo or a null flag still shows the second
            // pair. Only an explicit isSecondItemHidden == true hides it, together with its 40dp
            // gap.
            if (airportInfo?.isSecondItemHidden != true) {
                Spacer(modifier = Modifier.width(40.dp))
                BottomAirportInfoItem(
                    airportInfo?.secondLabel,
                    airportInfo?.secondValue
                )
            }
        }
    }
}

@Composable
fun BottomNitNotice(airportInfo: BoardingPassViewModel.AirportNoticeInfo?) {
    // Null nit title and message become empty strings, and the function emits nothing when both
    // are empty.
    val subject = airportInfo?.nitTitle ?: ""
    val content = airportInfo?.nitMessage ?: ""
    if (subject.isEmpty() && content.isEmpty()) return

    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
    ) {
        // The 24dp top gap belongs to the notice, so it disappears along with the notice when
        // there is nothing to show.
        Spacer(modifier = Modifier.Companion.height(24.dp))
        if (subject.isNotEmpty()) {
            LumiTextView.Plain(
                visuals = TextVisuals(
                    color = colorResource(R.color.boarding_pass_details_page_2D2D2D),
                    fontSize = 18.sp,
                    fontFamily = FontFamilies.gtWalsheim,
                ),
                positioning = TextPositioning(
                    lineHeight = 22.sp,
                ),
                text = subject
            )
        }

        // The 8dp gap only separates the two texts, so a notice with just one of them has no gap.
        if (subject.isNotEmpty() && content.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
        }

        if (content.isNotEmpty()) {
            LumiTextView.Plain(
                visuals = TextVisuals(
                    color = colorResource(R.color.boarding_pass_details_page_2D2D2D),
                    fontSize = 16.sp,
                    fontFamily = FontFamilies.cathaySans,
                ),
                positioning = TextPositioning(
                    lineHeight = 20.sp,
                ),
                text = content
            )
        }
    }
}

@Composable
fun BottomSheetFlightPlan(viewModel: BoardingPassViewModel) {
    // The three flows are read independently: the notice content, its loading flag and the
    // section's visibility. When isFlightPlanVisible is false nothing is emitted, including the
    // surrounding 16dp and 40dp spacers.
    val flightInfoState by viewModel.airportNoticeInfo.collectAsState()
    val loadingState by viewModel.isAirportNoticeLoading.collectAsState()
    val isVisible by viewModel.isFlightPlanVisible.collectAsState()

    if (isVisible) {
        Spacer(modifier = Modifier.height(16.dp))
        LazyLoading(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp)),
            isLoading = loadingState,
            config = CxLazyLoading.Companion.createConfig(style = CxLazyLoading.Style.BLOCK),
        ) {
            // While loading, the card is fixed at 350dp tall, which gives the loading block a
            // stable size before any content exists; once loading ends it wraps its content.
            // flightInfoState may still be null here, so every child accepts a nullable notice.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (loadingState) Modifier.height(350.dp) else Modifier.wrapContentSize())
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.boarding_pass_details_action_bar_divider),
                        shape = RoundedCornerShape(8.dp)
                    ),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
                shape = RoundedCornerShape(8.dp),
            ) {
                // The order is title, airport panel, nit notice, a 24dp gap, then the timeline.
                // The timeline receives the same notice so it can tell whether a nit title or
                // message is present.
                Column(modifier = Modifier.padding(16.dp)) {
                    LumiTextView.BasicFormatted(
                        visuals = TextVisuals(
                            color = colorResource(R.color.boarding_pass_details_page_000000),
                            fontSize = 18.sp,
                            fontFamily = FontFamilies.gtWalsheim
                        ),
                        text = flightInfoState?.title ?: ""
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    BottomAirportInfo(flightInfoState)

                    BottomNitNotice(flightInfoState)

                    Spacer(modifier = Modifier.height(24.dp))

                    BottomSheetTimelineSection(flightInfoState)
                }
            }
        }

        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Composable
fun BottomSheetTimelineSection(airportInfo: BoardingPassViewModel.AirportNoticeInfo?) {
    // A missing notice or missing steps give an empty list and no rows.
    val steps = airportInfo?.timelineSteps.orEmpty()
    // nitExists is true when either the nit title or the nit message is non-empty, the same test
    // BottomNitNotice uses to decide whether to render. It is computed once and passed to every
    // step, so it switches connectors and text roles for the whole timeline at once.
    val nitExists = !airportInfo?.nitTitle.isNullOrEmpty() || !airportInfo?.nitMessage.isNullOrEmpty()
    Column {
        steps.forEach { step ->
            BottomSheetTimelineItem(timelineStep = step, nitExists = nitExists)
        }
    }
}

@Composable
fun BottomSheetTimelineItem(
    timelineStep: BoardingPassViewModel.TimelineStep,
    nitExists: Boolean,
) {
    // height(IntrinsicSize.Min) sizes the row to its children's intrinsic height. This lets the
    // indicator's fillMaxHeight divider stretch to the step text's height instead of filling all
    // available space.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
    ) {
        BottomSheetTimelineStepIndicator(timelineStep, nitExists)

        Spacer(modifier = Modifier.width(6.dp))

        // The content takes all width left after the 48dp indicator and the 6dp gap, through the
        // weight modifier passed in.
        BottomSheetTimelineStepContent(timelineStep, nitExists, Modifier.weight(1f))
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BottomSheetTimelineStepIndicator(
    timelineStep: BoardingPassViewModel.TimelineStep,
    nitExists: Boolean,
) {
    // A fixed 48dp column holds the step icon, loaded by GlideImage from iconUrl at 40 by 40dp,
    // followed by the connector.
    Column(
        modifier = Modifier.width(48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GlideImage(
            model = timelineStep.iconUrl,
            contentDescription = "",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
        )
        // The connector is drawn below every step except the last, and on no step when nitExists
        // is true. Its vertical padding leaves 8dp gaps at both ends, and the clip rounds the ends
        // of the 4dp-wide line.
        if (!timelineStep.isLast && !nitExists) {
            VerticalDivider(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 8.dp, bottom = 8.dp)
                    .clip(RoundedCornerShape(8.dp)),
                thickness = 4.dp,
                color = colorResource(R.color.boarding_pass_flight_plan_f5f5f5),
            )
        }
    }
}

@Composable
fun BottomSheetTimelineStepContent(
    timelineStep: BoardingPassViewModel.TimelineStep,
    nitExists: Boolean,
    modifier: Modifier,
) {
    // A bottom padding of 16dp separates the steps and is dropped on the last one. The caller's
    // modifier is chained after the padding, so the weight from the row still applies.
    Column(
        modifier = Modifier
            .padding(bottom = if (timelineStep.isLast) 0.dp else 16.dp)
            .then(modifier),
        horizontalAlignment = Alignment.Companion.Start,
    ) {
        // Text roles depend on nitExists. Without a nit: the title in bold, then the subtitle,
        // then the detail in small grey text if present. With a nit: the subtitle in normal
        // weight, then the detail, and no third line. Null fields render as empty text.
        LumiTextView.BasicFormatted(
            text = (if (nitExists) timelineStep.subtitle else timelineStep.title) ?: "",
            visuals = TextVisuals(
                color = colorResource(R.color.boarding_pass_details_page_2D2D2D),
                fontSize = 16.sp,
                fontWeight = if (nitExists) FontWeight.Normal else
                    FontWeight.Bold,
                fontFamily = FontFamilies.gtWalsheim,
            ),
            positioning = TextPositioning(
                lineHeight = 26.sp,
            ),
        )

        LumiTextView.BasicFormatted(
            text = (if (nitExists) timelineStep.detail else timelineStep.subtitle) ?: "",
            visuals = TextVisuals(
                color = colorResource(R.color.boarding_pass_details_page_2D2D2D),
                fontSize = 16.sp,
                fontFamily = FontFamilies.gtWalsheim,
            ),
            positioning = TextPositioning(
                lineHeight = 24.sp,
            ),
        )

        // Shown only in the non-nit layout, because with a nit the detail has already been used as
        // the second line.
        if (!nitExists && !timelineStep.detail.isNullOrEmpty()) {
            Spacer(modifier = Modifier.Companion.height(8.dp))
            LumiTextView.BasicFormatted(
                text = timelineStep.detail,
                visuals = TextVisuals(
                    color = colorResource(R.color.boarding_pass_details_page_66686A),
                    fontSize = 12.sp,
                    fontFamily = FontFamilies.roboto,
                ),
                positioning = TextPositioning(
                    lineHeight = 20.sp,
                ),
            )
            Spacer(modifier = Modifier.Companion.width(8.dp))
        }
    }
}

@Composable
fun BottomSheetOperateBoldText(
    text: String,
    isBold: Boolean,
    modifier: Modifier,
) {
    // Shared style for the operator or sold-as value. isBold switches between bold and normal
    // weight, and the caller supplies the baseline alignment through modifier.
    LumiTextView.Plain(
        visuals = TextVisuals(
            color = colorResource(R.color.boarding_pass_details_page_66686A),
            fontSize = 12.sp,
            fontFamily = FontFamilies.roboto,
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
        ),
        positioning = TextPositioning(
            lineHeight = 18.sp,
        ),
        modifier = modifier,
        text = text
    )
}

@Composable
fun BottomSheetOperateSection(operateInfo: BoardingPassViewModel.OperateInfo) {
    // Hidden and empty variants render nothing; the caller's spacer handles their spacing.
    if (operateInfo is BoardingPassViewModel.OperateInfo.HiddenOperate || operateInfo is BoardingPassViewModel.OperateInfo.EmptyOperate) {
        return
    }

    // Any variant other than the three that carry text falls back to an empty string. An empty
    // text from any variant also stops rendering at the next check, so a title never appears on
    // its own.
    val operateText = when (operateInfo) {
        is BoardingPassViewModel.OperateInfo.OperateByLogo -> operateInfo.text
        is BoardingPassViewModel.OperateInfo.OperateByName -> operateInfo.text
        is BoardingPassViewModel.OperateInfo.SoldAsOperate -> operateInfo.text
        else -> ""
    }
    if (operateText.isEmpty()) return

    // Only SoldAsOperate is bold and uses the soldAs title. Both operate-by variants use the
    // operateBy title with normal weight. The title gets a trailing space so it does not touch the
    // value.
    val isBold = operateInfo is BoardingPassViewModel.OperateInfo.SoldAsOperate

    val operateTitle = if (isBold) {
        LocalizedStrings.getLocalizedString("olci.mbp.bottomSheet.soldAs")
    } else {
        LocalizedStrings.getLocalizedString("olci.mbp.bottomSheet.operateBy")
    }
    Row {
        // Title
        LumiTextView.Plain(
            visuals = TextVisuals(
                color = colorResource(R.color.boarding_pass_details_page_66686A),
                fontSize = 12.sp,
                fontFamily = FontFamilies.roboto,
            ),
            positioning = TextPositioning(
                lineHeight = 18.sp,
            ),
            modifier = Modifier.alignByBaseline(),
            text = "$operateTitle ",
        )

        // The title and value texts are aligned by baseline so they share one text line. In the
        // logo variant, the 16dp icon is not baseline aligned and sits between them with a 2dp
        // gap.
        when (operateInfo) {
            is BoardingPassViewModel.OperateInfo.OperateByLogo -> {
                Icon(
                    painter = painterResource(id = operateInfo.icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )

                Spacer(modifier = Modifier.width(2.dp))
                BottomSheetOperateBoldText(
                    modifier = Modifier.alignByBaseline(),
                    text = operateInfo.text,
                    isBold = false,
                )
            }

            is BoardingPassViewModel.OperateInfo.OperateByName -> {
                BottomSheetOperateBoldText(
                    modifier = Modifier.alignByBaseline(),
                    text = operateInfo.text,
                    isBold = false,
                )
            }

            is BoardingPassViewModel.OperateInfo.SoldAsOperate -> {
                BottomSheetOperateBoldText(
                    modifier = Modifier.alignByBaseline(),
                    text = operateInfo.text,
                    isBold = true,
                )
            }

            else -> {}
        }
    }
}

@Composable
fun BottomSheetInvitationCard(
    title: String,
    body: String,
    icon: Int,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null,
) {
    // Rounded, tinted card with the title and body on the left and a 48dp icon on the right.
    // Optional extra content is placed below that row across the full width; null content adds
    // nothing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.boarding_pass_gold_benefit_start))
            .padding(16.dp)
    ) {
        // Title row
        Row {
            // Title and Body
            Column(modifier = Modifier.weight(1f)) {
                TextTitleRow(
                    text = title,
                    fontSize = 22f,
                    fontRes = UiR.string.font_gt_walsheim_bold,
                    lineHeight = 16f,
                    colorRes = R.color.boarding_pass_details_page_2D2D2D,
                    maxLines = 2,
                )
                Spacer(modifier = Modifier.height(4.dp))
                TextTitleRow(
                    text = body,
                    fontSize = 18f,
                    fontRes = UiR.string.font_gt_walsheim_regular,
                    lineHeight = 12f,
                    colorRes = R.color.boarding_pass_details_page_2D2D2D,
                    maxLines = 2,
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            // Icon
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
            }
        }

        // Content
        content?.invoke()
    }
}
