/*
 * Stacks each list item as an AddOnExtraItemView, in list order, in a full-width column with
 * space8 between rows. An empty list renders an empty column.
 */
package braroVio.components

import addons.AddOnExtraItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun AddOnsExtrasOverview(list: List<AddOnExtraItem>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8)
    ) {
        // The caller's modifier applies only to the column. Each row uses its default modifier.
        list.forEach { item ->
            AddOnExtraItemView(iconRes = item.iconRes,label = item.label)
        }
    }
}
