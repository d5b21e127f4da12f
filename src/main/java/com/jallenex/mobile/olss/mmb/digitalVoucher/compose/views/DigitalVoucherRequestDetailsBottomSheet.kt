/*
 * Shows the details of a digital voucher upgrade request in a full-height modal bottom sheet,
 * built with Compose. The sheet is composed only while the view model's requestDetailsBottomStatus
 * flow holds SheetVisibility.SHOW. Both ways of closing it (the system dismiss request and the
 * custom close icon) call the view model's toggleRequestDetailsBottomSheet and then the caller's
 * onDismiss. The body stacks three cards and a reminder text, all filled from one
 * DigitalVoucherRequestDetails object. Labels come from LocalizedStrings keys, and colours, icons
 * and fonts come from resources.
 */
package com.jallenex.mobile.olss.mmb.digitalVoucher.compose.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.voucher.BottomSheetCabinClassInfo as CabinClass
import app.voucher.CancelUpgradeViewModel
import app.voucher.DigitalVoucherRequestDetails
import app.voucher.SheetVisibility
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.R as UiR
import kotlinx.coroutines.launch
import localization.LocalizedStrings

/**
 * The default viewModel() argument resolves the CancelUpgradeViewModel of the nearest
 * ViewModelStoreOwner. A screen that calls this without passing a view model therefore shares the
 * instance owned by that same owner, and so sees the same visibility flow. onDismiss is always
 * invoked after the view model has been told to toggle, never before.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DigitalVoucherRequestDetailsBottomSheet(viewModel: CancelUpgradeViewModel =viewModel(),onDismiss:()->Unit) {
    // Collecting the flow as state makes this composable recompose whenever the visibility status
    // changes. That recomposition is what adds the sheet to the tree or removes it.
    val bottomStatus by viewModel.requestDetailsBottomStatus.collectAsState()
    // skipPartiallyExpanded = true leaves the sheet with no half-open resting state. It opens
    // straight to its full content height and hides completely.
    val sheetState = rememberModalBottomSheetState( skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // requestDetails is read on each recomposition rather than collected here. When it is null, a
    // default-constructed DigitalVoucherRequestDetails stands in, so every card below still
    // receives a non-null object to render.
    val details = viewModel.requestDetails ?: DigitalVoucherRequestDetails()

    // Any status other than SHOW composes nothing, so the sheet and all its remembered content
    // leave composition.
    if (bottomStatus == SheetVisibility.SHOW) {
        // onDismissRequest covers a swipe down or a tap on the scrim. ModalBottomSheet has already
        // animated itself away in those cases, so the state is toggled immediately.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.toggleRequestDetailsBottomSheet()
                onDismiss()
            },
            modifier = Modifier.wrapContentHeight(),
            sheetState = sheetState,
            shape =RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            dragHandle = @Composable {
                // The custom handle replaces the default drag handle slot. It sits outside the
                // scrolling Box below, so the title and close icon stay fixed while the body
                // scrolls.
                CustomRequestDetailsDragHandle(
                    onClose = {
                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                            // If hiding was interrupted, for example by a new drag, the sheet is
                            // still visible. The isVisible check then skips the toggle, so the
                            // status never flips to hidden while the sheet stays on screen.
                            if (!sheetState.isVisible) {
                                viewModel.toggleRequestDetailsBottomSheet()
                                onDismiss()
                            }
                        }
                    }
                )
            }
        ) {
            // verticalScroll lets the body scroll when the cards are taller than the space the
            // sheet can give them.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(id = R.color.white))
            ) {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp)) {
                    // The sections appear in a fixed order: flight and upgrade card, applied
                    // voucher heading and card, contact heading and card, then the reminder. Each
                    // section is 16dp below its heading and 24dp or 32dp below the previous
                    // section.
                    UpgradeWithVoucherCard(details = details)
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.detail.applied.title"),
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(R.color.dv_request_bottom_sheet_text_primary),
                        fontSize = 20.sp,
                        fontFamily = FontFamily(
                            Font(UiR.font.gt_walsheim_regular)
                        ),
                        lineHeight = 30.sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // AppliedVoucherCard and ContactPersonCard receive the same details instance
                    // as UpgradeWithVoucherCard, so every card reflects one snapshot of the
                    // request.
                    AppliedVoucherCard(details = details)
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.detail.contact.title"),
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(R.color.dv_request_bottom_sheet_text_primary),
                        fontSize = 20.sp,
                        fontFamily = FontFamily(
                            Font(UiR.font.gt_walsheim_regular)
                        ),
                        lineHeight = 30.sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    ContactPersonCard(details = details)
                    Spacer(modifier = Modifier.height(32.dp))
                    // The reminder takes no data from details; it shows only a localized string.
                    ReminderMessageView()

                }

            }
        }
    }
}

/**
 * Renders the applied entitlement as a card: a 4dp coloured strip on the left, and next to it the
 * entitlement title above its id.
 */
@Composable
fun AppliedVoucherCard(details: DigitalVoucherRequestDetails) {
    // height(IntrinsicSize.Min) gives the card a definite height equal to the text column's
    // minimum intrinsic height. Inside the vertically scrolling parent the height is otherwise
    // unbounded, and the strip's fillMaxHeight would have nothing to fill. For example, two text
    // lines of 24sp and 22sp line height, a 4dp gap and 12dp padding above and below give a strip
    // about 74dp tall.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.dv_request_bottom_applied_voucher_card_bg))
        ) {
            // The strip's brush comes from appliedVoucherCardInfo, so its colouring varies with
            // the voucher data. Only its left corners are rounded, with the same 8dp radius as the
            // card, so it follows the card's outline.
            Box(modifier = Modifier
                .fillMaxHeight()
                .width(4.dp)
                .align(Alignment.TopStart)
                .background(
                    brush = details.appliedVoucherCardInfo.getLinearBackgroundBrush(),
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 8.dp)
                )
            )
            // The column is aligned to the same top-start corner as the strip. Its 16dp start
            // padding keeps the text clear of the 4dp strip, with 12dp of space between them. It
            // has no end padding.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
            ) {
                Text(
                    text = details.entitlementIdTitle,
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(R.color.dv_request_bottom_sheet_text_primary),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(
                        Font(UiR.font.gt_walsheim_bold)
                    ),
                    lineHeight = 24.sp
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = details.entitlementId,
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(R.color.dv_request_bottom_sheet_text_secondary),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(
                        Font(UiR.font.gt_walsheim_regular)
                    ),
                    lineHeight = 22.sp
                )
            }
        }
    }
}

/**
 * Lists the contact person's name, then phone and email each behind a 16dp icon, inside a bordered
 * card with no elevation. All three strings are shown exactly as they arrive in details.
 */
@Composable
fun ContactPersonCard(details: DigitalVoucherRequestDetails) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, color = colorResource(id = R.color.dv_request_bottom_sheet_bg_light_gray)),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                text = details.contactPersonName,
                modifier = Modifier.wrapContentSize(),
                color = colorResource(R.color.dv_request_bottom_sheet_text_primary),
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(UiR.font.gt_walsheim_regular)
                ),
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row {
                // contentDescription is null, so accessibility services skip the icon and only
                // read the phone number text beside it.
                Image(
                    painter = painterResource(id = R.drawable.ic_dv_contact_mobile),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = details.contactPersonPhone,
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(R.color.dv_request_bottom_sheet_text_secondary),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(UiR.font.cathay_sans_regular)
                    ),
                    lineHeight = 18.sp
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row {
                Image(
                    painter = painterResource(id = R.drawable.ic_dv_contact_email),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = details.contactPersonEmail,
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(R.color.dv_request_bottom_sheet_text_secondary),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(UiR.font.cathay_sans_regular)
                    ),
                    lineHeight = 18.sp
                )
            }
        }
    }
}

/**
 * Shown once at the bottom of the sheet. Its text depends only on the localization key, not on the
 * request.
 */
@Composable
fun ReminderMessageView() {
    Text(
        text = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.detail.reminder"),
        modifier = Modifier.wrapContentSize(),
        color = colorResource(R.color.dv_request_bottom_sheet_text_primary),
        fontSize = 12.sp,
        fontFamily = FontFamily(
            Font(UiR.font.cathay_sans_regular)
        ),
        lineHeight = 18.sp
    )
}

/**
 * Header for the sheet: a grey pill, a row with a close icon on the left and a centred title, then
 * a divider. onClose is supplied by the sheet and runs only from the icon tap.
 */
@Composable
fun CustomRequestDetailsDragHandle(onClose:()->Unit) {
    Column(
        modifier = Modifier.background(color = colorResource(id = R.color.white))
    ) {
        // A 48x4dp pill with 4dp above and 8dp below, so 16dp in total before the close and title
        // row.
        Box(modifier = Modifier
            .padding(top = 4.dp, bottom = 8.dp)
            .height(4.dp)
            .width(48.dp)
            .background(
                color = colorResource(id = R.color.dv_request_bottom_sheet_bg_light_gray),
                shape = RoundedCornerShape(2.dp)
            )
            .align(Alignment.CenterHorizontally)
        )
        Box(modifier = Modifier
            .fillMaxWidth()
        ) {
            // clickable with indication = null gives the icon no ripple or press highlight. The
            // remembered MutableInteractionSource keeps the same source across recompositions.
            Image(
                painter = painterResource(id = R.drawable.icon_tabbar_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClose() }
                    )
            )
            // The title is centred on the full row width, not on the space left of the icon, so it
            // stays centred on the sheet.
            Text(
                text = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.detail.title"),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.dv_request_bottom_sheet_text_primary),
                fontSize = 18.sp,
                fontFamily = FontFamily(
                    Font(UiR.font.gt_walsheim_regular)
                ),
                lineHeight = 26.sp
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The divider spans the sheet width, with a 16dp spacer above, and separates the fixed
        // header from the scrolling body.
        Divider( modifier = Modifier
            .height(1.dp),
            color = colorResource(R.color.dv_request_bottom_sheet_bg_light_gray))

    }
}

/**
 * Summarises the flight being upgraded: carrier, departure date and route on the first row,
 * passenger name on the second, then a divider and the current cabin class with an arrow to the
 * requested cabin class. All text except the route connector word comes from details.
 */
@Composable
fun UpgradeWithVoucherCard(details: DigitalVoucherRequestDetails) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, color = colorResource(id = R.color.dv_request_bottom_sheet_bg_light_gray))
    ) {
        Column {
            Surface(modifier = Modifier.fillMaxWidth(), color = colorResource(id = R.color.dv_request_bottom_upgrade_with_voucher_card_bg)) {

            }
            // The first row places carrier and date on the left and the route on the right. The
            // weighted spacer between them takes all the leftover width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 13.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_upgrade_details_flight),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = details.carrierName,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    color = colorResource(R.color.dv_request_bottom_sheet_text_primary),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(UiR.font.gt_walsheim_regular)
                    ),
                    lineHeight = 22.sp
                )
                Spacer(modifier = Modifier.width(5.dp))
                // A 1x15dp vertical bar with 5dp on each side separates the carrier name from the
                // departure date.
                Box(modifier = Modifier
                    .width(1.dp)
                    .height(15.dp)
                    .background(color = colorResource(R.color.dv_request_bottom_sheet_bg_light_gray)))
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = details.departureDate,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    color = colorResource(R.color.dv_request_bottom_sheet_text_primary),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(UiR.font.gt_walsheim_regular)
                    ),
                    lineHeight = 22.sp
                )
                // weight(1f) gives this spacer whatever width the fixed-size items leave over. For
                // example, on a 328dp content row where the other items take 250dp, the spacer is
                // 78dp and the route is pushed against the end padding.
                Spacer(modifier = Modifier.weight(1f))
                // Origin and destination are bold with the third text colour. A localized
                // connector word in the primary colour sits between them, with 4dp on each side.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = details.originCity,
                        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                        color = colorResource(R.color.dv_request_bottom_sheet_text_third),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(UiR.font.gt_walsheim_bold)
                        ),
                        lineHeight = 22.sp
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.page.airportTo"),
                        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                        color = colorResource(R.color.dv_request_bottom_sheet_text_primary),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(UiR.font.gt_walsheim_regular)
                        ),
                        lineHeight = 14.sp
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = details.destinationCity,
                        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                        color = colorResource(R.color.dv_request_bottom_sheet_text_third),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(UiR.font.gt_walsheim_bold)
                        ),
                        lineHeight = 22.sp
                    )
                }
            }
            // The passenger row uses the same start, top and end padding as the flight row, so the
            // two icons line up in one column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 13.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_upgrade_details_pax),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = details.upgradeWithVoucherCardPaxName,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    color = colorResource(R.color.dv_request_bottom_sheet_text_primary),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(UiR.font.gt_walsheim_regular)
                    ),
                    lineHeight = 22.sp
                )
            }
            // The divider's 13dp vertical padding supplies the gap above and below it. The cabin
            // row below therefore has only bottom padding.
            Divider( modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 13.dp),
                color = colorResource(R.color.dv_request_bottom_sheet_bg_light_gray),
                thickness = 1.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both cabin codes are mapped through fromCode, and the returned object supplies
                // both the label and its colour. The current and upgraded cabins can therefore
                // show different colours.
                val currentCabin = CabinClass.fromCode(details.currentCabinClass)
                val upgradeCabin = CabinClass.fromCode(details.upgradeCabinClass)
                Text(
                    text = currentCabin.text,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    color = currentCabin.gettextColor(),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(UiR.font.cathay_sans_bold)
                    ),
                    lineHeight = 20.sp
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The arrow sits between the two cabin labels, with 10dp on each side, and reads
                // as current cabin to requested cabin.
                Image(
                    painter = painterResource(id = R.drawable.ic_upgrade_details_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = upgradeCabin.text,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    color = upgradeCabin.gettextColor(),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(UiR.font.cathay_sans_bold)
                    ),
                    lineHeight = 20.sp
                )
            }
        }
    }
}
