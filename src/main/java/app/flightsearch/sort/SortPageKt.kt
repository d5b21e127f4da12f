/*
 * Shows sort choices as a radio group in which each SortState appears as its title. The selected
 * index and callback pass straight through, so the caller owns selection and must feed back the
 * new selectedIndex.
 */
package app.flightsearch.sort

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.components.RadioButtonGroup
import com.jallenex.cxmobile.tsp_aos.ui.components.RadioGroupOptions
import flight.sortfilter.SortState

@Composable
fun SortPage(
    list: List<SortState>,
    selectedIndex: Int,
    options: RadioGroupOptions? = null,
    onSelect: ((Int) -> Unit)? = null,
) {
    // Fills the available space below a 24dp top inset and centres the group.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // Titles keep the order of list, so an index given to onSelect refers to the same position
        // in list.
        RadioButtonGroup(
            list = list.map { it.getTitle() },
            selectedIndex = selectedIndex,
            onSelect = onSelect,
            options = options
        )
    }
}
