package app.seatselection2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.misalio.MisaLioItem
import app.seatmap.TopBar
import app.theme.TravelUIComponentTheme
import com.jallenex.mobile.uicomponent.CXBottomSheetLayout
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp

/**
 * Bottom sheet listing the seat options of the seat map (icon, name and details of each seat
 * kind) under a title with a close button. The sheet hands its show/hide controls to
 * onDismissBottomSheet; the close button reports through onEvent.
 */
@Composable
fun SMMisaLioBottomSheet(
    modifier: Modifier = Modifier,
    uiModel: MisaLioBottomSheetUiModel,
    onDismissBottomSheet: @Composable (CXBottomSheetLayoutContentProp) -> Unit,
    onEvent: () -> Unit
) {
    CXBottomSheetLayout(
        modifier = modifier,
        showTopBar = false,
        showCloseButton = false,
        showDivider = false,
        sheetContent = { _ ->
            Column(modifier = Modifier.fillMaxWidth()) {
                TopBar(
                    modifier = Modifier.height(58.dp).fillMaxWidth(),
                    title = uiModel.title,
                    color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                    onClose = onEvent
                )
                Divider(color = colorResource(TravelUIComponentTheme.colors.linePrimary))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 480.dp)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    uiModel.seatOptions.forEach { option ->
                        MisaLioOptionRow(option)
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        },
        sheetLayoutContent = onDismissBottomSheet
    )
}

@Composable
private fun MisaLioOptionRow(option: MisaLioItem) {
    Row(verticalAlignment = Alignment.Top) {
        if (option.iconResID != 0) {
            Image(
                painter = painterResource(option.iconResID),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .semantics { option.accessibilityIDs?.icon?.let { testTag = it } }
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = option.description,
                style = TravelUIComponentTheme.textStyles.rb16.copy(
                    color = colorResource(TravelUIComponentTheme.colors.textPrimary)
                ),
                modifier = Modifier.semantics { option.accessibilityIDs?.title?.let { testTag = it } }
            )
            option.details?.takeIf { it.isNotBlank() }?.let { details ->
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = details,
                    style = TravelUIComponentTheme.textStyles.rb14.copy(
                        color = colorResource(TravelUIComponentTheme.colors.textSecondary)
                    )
                )
            }
        }
    }
}
