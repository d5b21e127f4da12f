/*
 * Shows a bottom sheet for choosing between two price sort orders and wraps caller content beneath
 * it. Each option is a row made of a Compose label and a view-based radio button. The local
 * selection is kept in Compose state, and the radio buttons' checked flags are synced from that
 * state. Tapping the row or the radio button updates the local state first and then reports the
 * choice to the caller straight away. The Apply button only hides the sheet.
 */
package com.jallenex.mobile.module.home.compose

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.uicomponent.CXBottomSheetContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetLayout
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.CXCtaRadioButton
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton

/**
 * Takes the current sort order, a callback for each selection, an optional hook that receives the
 * layout prop, and the content drawn under the sheet. The caller's sortType is copied into local
 * state so the radio buttons can change before the caller passes a new value back.
 */
@Composable
fun DestinationSortBottomSheet(
    sortType: FlightSortOption,
    onSortTypeChange: (FlightSortOption) -> Unit,
    onLayoutContent: (CXBottomSheetLayoutContentProp) -> Unit = {},
    content: @Composable () -> Unit
) {
    // Keyed on sortType, so when the caller passes a different value the local copy is reset to
    // it. Otherwise the local copy survives recomposition.
    var internalSortType by remember(sortType) { mutableStateOf(sortType) }
    val title = MessageHandler.getMessage("tripplanning.listingNative.sortingTitle")
    // The window size is in pixels and is converted to dp with the current density. For example,
    // 2400 px at density 3 gives 800 dp.
    val screenHeight = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() }

    // The sheet is fixed at 122 dp less than the window height. With an 800 dp window, that is 678
    // dp.
    CXBottomSheetLayout(
        title = title,
        showCloseButton = true,
        closeCtaDescription = null,
        onDismissRequest = null,
        iconRes = null,
        modifier = Modifier.height(screenHeight - 122.dp),
        sheetContent = { contentProp: CXBottomSheetContentProp ->
            Column(modifier = Modifier.fillMaxWidth()) {
                // Sort options
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 25.dp,
                            end = 25.dp,
                            top = 16.dp,
                        ),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Low to High option
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Sets the local state before the callback, so the radio buttons
                                // re-check on the next recomposition even if the caller does not
                                // pass a new sortType back.
                                internalSortType = FlightSortOption.PRICE_LOW_TO_HIGH
                                onSortTypeChange(FlightSortOption.PRICE_LOW_TO_HIGH)
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the label all width left over after the radio button,
                        // which pushes the button to the end of the row.
                        Text(
                            text = MessageHandler.getMessage("tripplanning.listingNative.sortingLowHigh"),
                            modifier = Modifier.weight(1f),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.cathay_sans_regular))
                        )
                        // The factory runs once to build the view. The update block runs again
                        // whenever internalSortType changes, which keeps this button in step with
                        // taps on the row or the other button.
                        AndroidView(
                            factory = { ctx ->
                                CXCtaRadioButton(ctx).apply {
                                    setText("")
                                    // The visible label is the Text in the same row, so the radio
                                    // button gets the same message as its accessibility
                                    // description.
                                    contentDescription =
                                        MessageHandler.getMessage("tripplanning.listingNative.sortingLowHigh")
                                    // Sets the initial checked state when the view is created, so
                                    // the view starts consistent with the current selection.
                                    setIsChecked(
                                        internalSortType == FlightSortOption.PRICE_LOW_TO_HIGH
                                    )
                                    setOnCheckChangedListener(
                                        object : CXCtaRadioButton.OnCheckChangedListener {
                                            override fun onCheckChanged(view: View, isChecked: Boolean) {
                                                // Only a change to checked triggers a selection.
                                                // When this button is unchecked because the other
                                                // option was chosen, nothing is reported.
                                                invokeIfChecked(isChecked) {
                                                    internalSortType =
                                                        FlightSortOption.PRICE_LOW_TO_HIGH
                                                    onSortTypeChange(FlightSortOption.PRICE_LOW_TO_HIGH)
                                                }
                                            }
                                        }
                                    )
                                }
                            },
                            update = {
                                it.setIsChecked(
                                    internalSortType == FlightSortOption.PRICE_LOW_TO_HIGH
                                )
                            }
                        )
                    }

                    // High to Low option
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Same pattern as the low-to-high row: local state first, then the
                                // caller is notified.
                                internalSortType = FlightSortOption.PRICE_HIGH_TO_LOW
                                onSortTypeChange(FlightSortOption.PRICE_HIGH_TO_LOW)
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = MessageHandler.getMessage("tripplanning.listingNative.sortingHighLow"),
                            modifier = Modifier.weight(1f),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.cathay_sans_regular))
                        )
                        // Mirrors the low-to-high radio button, but compares against
                        // PRICE_HIGH_TO_LOW in both the factory and the update block.
                        AndroidView(
                            factory = { ctx ->
                                CXCtaRadioButton(ctx).apply {
                                    setText("")
                                    contentDescription =
                                        MessageHandler.getMessage("tripplanning.listingNative.sortingHighLow")
                                    setIsChecked(
                                        internalSortType == FlightSortOption.PRICE_HIGH_TO_LOW
                                    )
                                    setOnCheckChangedListener(
                                        object : CXCtaRadioButton.OnCheckChangedListener {
                                            override fun onCheckChanged(view: View, isChecked: Boolean) {
                                                // As with the other button, an unchecked event is
                                                // ignored, so clearing this button does not
                                                // overwrite the other selection.
                                                invokeIfChecked(isChecked) {
                                                    internalSortType =
                                                        FlightSortOption.PRICE_HIGH_TO_LOW
                                                    onSortTypeChange(FlightSortOption.PRICE_HIGH_TO_LOW)
                                                }
                                            }
                                        }
                                    )
                                }
                            },
                            update = {
                                it.setIsChecked(
                                    internalSortType == FlightSortOption.PRICE_HIGH_TO_LOW
                                )
                            }
                        )
                    }
                }

                // Spacer to push apply button to bottom
                Spacer(modifier = Modifier.weight(1f))

                // Divider above apply button
                HorizontalDivider()

                // Apply button
                PrimaryCtaButton(
                    text = MessageHandler.getMessage("tripplanning.listingNative.sortingApply"),
                    modifier = Modifier
                        .padding(start = 25.dp, end = 25.dp, top = 16.dp, bottom = 44.dp)
                        .fillMaxWidth()
                        .height(52.dp),
                    onClick = { contentProp.hideBottomSheet() }
                )
            }
        },
        sheetLayoutContent = { contentProp ->
            onLayoutContent(contentProp)
            content()
        }
    )
}

// Runs the callback only when the radio button became checked.
private fun invokeIfChecked(isChecked: Boolean, callback: () -> Unit) {
    // When isChecked is false the callback is skipped, and neither internalSortType nor the
    // caller's selection changes.
    if (isChecked) {
        callback()
    }
}
