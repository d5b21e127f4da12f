/*
 * Draws a horizontal, pill-shaped selector of passenger types in which one entry is highlighted.
 * PassengerTypeButton lays out the list in a rounded LazyRow and builds one PassengerTypeOption
 * per item. Each option gets its selected flag, a tap callback and a test tag. Neither composable
 * stores the selection. The caller owns selectedIndex and must pass the new value back after
 * onPassengerTypeSelected fires, or the highlight stays where it was.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.utility.advanceShadow
import com.jallenex.tsp.R
import localization.getLocalizedString
import app.fare.model.PassengerTypeItem
import modifiers.clickableWithoutEffect
import theme.ThemeColorsProvider

@Composable
fun PassengerTypeButton(
  modifier: Modifier = Modifier,
  selectedIndex: Int = 0,
  passengerTypes: List<PassengerTypeItem>,
  onPassengerTypeSelected: ((index: Int, item: PassengerTypeItem) -> Unit)
) {
  LazyRow(
    modifier = modifier
      .wrapContentWidth()
      .background(
        color = colorResource(ThemeColorsProvider.localColors.current.backgroundSecondary),
        shape = RoundedCornerShape(24.dp)
      )
      .clip(RoundedCornerShape(24.dp))
  ) {
    // Selection is matched by position, so a selectedIndex outside 0..lastIndex highlights
    // nothing.
    itemsIndexed(passengerTypes) { index, passengerType ->
      PassengerTypeOption(
        selected = selectedIndex == index,
        onClick = { onPassengerTypeSelected(index, passengerType) },
        passengerType = passengerType,
        modifier = Modifier
          .semantics {
            // Each option is tagged with the item's accessibilityId so UI tests can locate it.
            testTag = passengerType.accessibilityId
          }
          .padding(
            start = 8.dp,
            top = 8.dp,
            end = 8.dp.takeIf { index == passengerTypes.lastIndex } ?: 0.dp,
            bottom = 8.dp
          )
      )
    }
  }
}

@Composable
private fun PassengerTypeOption(
  selected: Boolean,
  onClick: () -> Unit,
  passengerType: PassengerTypeItem,
  modifier: Modifier
) {
  val boldFont = FontFamily(Font(R.font.roboto_bold))
  val regularFont = FontFamily(Font(R.font.roboto_regular))
  Row(
    modifier = modifier
      .clickableWithoutEffect(onClick = onClick)
      .background(
        color = colorResource(
          (if (selected) passengerType.itemSelectedBgColor else null) ?: passengerType.itemUnSelectedBgColor
        ),
        shape = RoundedCornerShape(24.dp)
      )
      .then(
        if (selected) {
          // The shadow is drawn only for the selected option. Unselected options add a bare
          // Modifier, which leaves the chain unchanged.
          Modifier.advanceShadow(
            color = colorResource(ThemeColorsProvider.localColors.current.shadowPrimary),
            borderRadius = 18.dp,
            blurRadius = 0.dp,
            offsetY = 0.dp
          )
        } else {
          Modifier
        }
      ),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = getLocalizedString(passengerType.paxType.textKey),
      modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
      fontSize = 16.sp,
      style = TextStyle(
        color = colorResource(
          (if (selected) passengerType.selectedTextColor else null) ?: passengerType.unSelectedTextColor
        ),
        fontSize = 14.sp,
        fontFamily = if (selected) boldFont else regularFont,
        lineHeight = 22.sp
      )
    )
  }
}
