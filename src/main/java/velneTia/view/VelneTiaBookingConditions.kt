/*
 * Shows booking conditions as an optional title over a list of steps, and opens a bottom sheet
 * with a step's rich-text content when that step's link is tapped. The local selected state links
 * the two parts: a step's link sets it, the sheet's visibility reads it, and mask clicks, the
 * close button and dismissal all reset it to null. Steps with no link text get no link, so they
 * can never open the sheet.
 */
package velneTia.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiBottomSheet.LumiBottomSheetView
import com.jallenex.mobile.uicomponent.lumiRichText.LumiRichText
import com.jallenex.mobile.uicomponent.lumiSteps.LumiSteps
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain

import app.lordaren.VelneTiaBookingConditionsModel
import app.lordaren.VelneTiaStepDataModel

@Composable
fun VelneTiaBookingConditions(
    modifier: Modifier = Modifier,
    model: VelneTiaBookingConditionsModel
) {
    // Holds the step whose link was tapped; null hides the sheet, and remember keeps the choice
    // across recompositions.
    var selected by remember { mutableStateOf<VelneTiaStepDataModel?>(null) }

    // Step params are rebuilt only when model.items changes; each link lambda captures its own
    // stepItem, so a tap stores exactly that item.
    val steps = remember(model.items) {
        model.items.mapIndexed { _, stepItem ->
            LumiSteps.Params(
                nonStateGraphic = Graphic.Network(stepItem.iconUrl, ""),
                title = stepItem.title,
                body = stepItem.body,
                linkParams = stepItem.linkText?.let { linkText ->
                    LumiSteps.LinkParams(linkText) {
                        // Setting a non-null step makes showSheet true on the next recomposition,
                        // and the sheet then reads that step's content; a null content yields an
                        // empty rich text.
                        selected = stepItem
                    }
                }
            )
        }
    }

    // The column's 16 bottom padding is added to whatever modifier the caller passes.
    Column(
        modifier = modifier.padding(bottom = DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the title is null no header is drawn and the steps start at the top of the column.
        model.title?.let { title ->
            LumiTextView.Plain(
                title,
                modifier = Modifier.padding(bottom = DesignSystem.spacings.space16),
                style = DesignSystem.typography.header3
            )
        }

        LumiSteps(
            modifier = Modifier,
            state = LumiSteps.State.NoStatus,
            items = steps,
            currentStepIndex = -1
        )
    }

    // The sheet is shown while a step's link has been selected
    LumiBottomSheetView(
        showSheet = selected != null,
        layout = LumiBottomSheetView.Layout.Dynamic,
        params = LumiBottomSheetView.BottomSheetParams(
            title = model.bottomSheetTitle,
            onMaskClick = {
                selected = null
            },
            onCloseClick = {
                selected = null
            },
            content = {
                LumiRichText(
                    modifier = Modifier.padding(
                        start = DesignSystem.spacings.space16,
                        end = DesignSystem.spacings.space16,
                        top = DesignSystem.spacings.space8,
                        bottom = DesignSystem.spacings.space16
                    ),
                    text = selected?.content.orEmpty(),
                    spacing = DesignSystem.spacings.space8
                )
            }
        ),
        onDismiss = {
            selected = null
        }
    )
}
