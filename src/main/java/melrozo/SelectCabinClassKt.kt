/*
 * Renders the cabin-class picker: a localized title carrying a test tag, then a radio group with
 * one option per fare class, labelled by its cabinText. The caller holds the selection, because
 * selectedIndex is only passed through and taps come back through onSelect. Options keep the order
 * of cabinClasses, so an index from the group maps straight back to that list.
 */
package melrozo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.RadioButtonGroup
import com.jallenex.cxmobile.tsp_aos.ui.components.RadioGroupOptions
import app.fare.model.FareClass
import localization.LocalizedStrings
import theme.Theme

/**
 * The column's height is fixed at 252.dp, whatever the number of cabin classes.
 */
@Composable
fun SelectCabinClass(
    cabinClasses: List<FareClass>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    optionRadioLabels: RadioGroupOptions? = null,
) {
    // Full-width column of fixed height: title followed by the radio group
    Column(
        modifier = Modifier.fillMaxWidth().height(252.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One value sets both side insets so the title lines up left and right, while top (15.dp)
        // and bottom (16.dp) differ.
        val horizontalPadding = 24.dp
        // The function reference passed to semantics applies cabinClassLabelSemantics to this
        // title only.
        Text(
            text = LocalizedStrings.get("tsp.mobile.searchPanel.selectCabinAndPassenger.cabinClassTitle"),
            modifier = Modifier
                .padding(start = horizontalPadding, top = 15.dp, end = horizontalPadding, bottom = 16.dp)
                .fillMaxWidth()
                .semantics(properties = ::cabinClassLabelSemantics),
            style = Theme.typography.titleStyle.copy(color = colorResource(Theme.colors.titleText), lineHeight = 26.sp)
        )
        // The list is mapped in order, so option i is cabinClasses[i]. For example, tapping the
        // second option calls onSelect(1). optionRadioLabels defaults to null and is forwarded
        // as-is.
        RadioButtonGroup(
            list = cabinClasses.map { it.cabinText },
            selectedIndex = selectedIndex,
            onSelect = onSelect,
            options = optionRadioLabels
        )
    }
}

/**
 * This is a top-level function so it can be passed as ::cabinClassLabelSemantics. It sets only the
 * test tag.
 */
fun cabinClassLabelSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = "CabinClassLabel"
}
