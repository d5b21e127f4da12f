/*
 * Renders a bottom-sheet picker that lists locales grouped under region headers, plus a standalone
 * search field. LocaleSelectionScreen gives CXBottomSheetLayout a RegionList as its sheet content.
 * RegionList lazily emits one RegionItem per region, and each RegionItem draws a header and one
 * LocaleItem row per option. The preselected key and the font, icon and color settings pass
 * unchanged down this chain, and a row click travels back up through the same onItemClick lambda.
 * At the top, the click is paired with the sheet's hideBottomSheet action. SearchInputBox keeps
 * its own text state and reports each edit to onSearch.
 */
package com.jallenex.mobile.uicomponent

import android.view.View
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws one tappable locale row. The row is styled as selected when its key matches
 * preSelectedLocaleKey ignoring case, and a tap hands the whole item to onItemClick.
 */
@Composable
fun LocaleItem(
    item: LocaleItem, onItemClick: (LocaleItem) -> Unit,
    preSelectedLocaleKey: String? = null,
    itemTextTypeFaceResId: Int = R.font.gt_walsheim_regular,
    itemTextSelectedFontResId: Int = R.font.gt_walsheim_bold,
    selectedIconRes: Int = R.drawable.icon_tick,
    selectedColor: Color = colorResource(id = R.color.sun_button_secondary_text),
) {
    // The clickable sits on the outer full-width row, so the whole 48dp strip, not only the label,
    // takes the tap and shows the ripple; the interaction source is remembered per row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .height(48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(id = R.color.cx_check_box_text_disabled)),
                onClick = { onItemClick(item) }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null key selects nothing; otherwise the match ignores case, so a key of "EN" marks an
        // item whose key is "en".
        val isSelected = preSelectedLocaleKey != null && preSelectedLocaleKey.equals(item.key, ignoreCase = true)
        val textColor = if (isSelected) selectedColor else  colorResource(id = R.color.cx_lrp_text_color_black)
        // Selection changes both the color and the font resource; with the defaults, a selected
        // row uses the bold font and an unselected row the regular one.
        val textFontResId = if (isSelected) itemTextSelectedFontResId else itemTextTypeFaceResId

        // At the default font scale, 12dp of padding above and below plus the 24sp line height add
        // up to exactly the 48dp row for a one-line label.
        Row(
            Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weight gives the label all the width left after the icon, so a long name wraps
            // instead of pushing the 24dp tick off the row.
            Text(
                item.value,
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(textFontResId)),
                lineHeight = 24.sp
            )
            // Only the selected row gets the tick, tinted with the same selectedColor as its text;
            // unselected rows leave that space empty.
            if (isSelected)
                Icon(
                    painter = painterResource(selectedIconRes),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = selectedColor
                )
        }
    }
}
/**
 * Each pick calls onLocaleSelected with the chosen item and the sheet's hide action, so the caller
 * decides whether and when the sheet closes. sheetContent is forwarded unchanged as the layout's
 * sheetLayoutContent.
 */
@Composable
fun LocaleSelectionScreen(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    title: String = "",
    list: List<RegionItem> = listOf(),
    onLocaleSelected: (LocaleItem, () -> Unit) -> Unit,
    preSelectedLocaleKey: String = "",
    blurEnabled: Boolean = true,
    blurView: View? = null,
    headerTextFontResId: Int = R.font.gt_walsheim_regular,
    itemTextTypeFaceResId: Int = R.font.gt_walsheim_regular,
    itemTextSelectedFontResId: Int = R.font.gt_walsheim_bold,
    selectedIconRes: Int = R.drawable.icon_tick,
    selectedColor: Color = colorResource(id = R.color.sun_button_secondary_text),
    sheetContent: (@Composable CXBottomSheetLayoutContentProp.() -> Unit)
){
    // blurEnabled and blurView are forwarded as the sheet's blur flag and blur anchor view.
    CXBottomSheetLayout(
        modifier = modifier,
        title = title,
        contentModifier = contentModifier,
        blurBackground = blurEnabled,
        blurAnchorView = blurView,
        sheetContent = { prop ->
            RegionList(
                list = list,
                preSelectedLocaleKey = preSelectedLocaleKey,
                onItemClick = { item -> onLocaleSelected(item, prop.hideBottomSheet) },
                headerTextFontResId = headerTextFontResId,
                itemTextTypeFaceResId = itemTextTypeFaceResId,
                itemTextSelectedFontResId = itemTextSelectedFontResId,
                selectedIconRes = selectedIconRes,
                selectedColor = selectedColor
            )
        },
        sheetLayoutContent = sheetContent
    )

}

/**
 * Draws one region block: a grey header holding the region label, then the region's options, all
 * wired to the same click handler and preselected key.
 */
@Composable
fun RegionItem(item: RegionItem, preSelectedLocaleKey: String = "", onItemClick: (LocaleItem) -> Unit, headerTextFontResId: Int = R.font.gt_walsheim_regular,
               itemTextTypeFaceResId: Int = R.font.gt_walsheim_regular,
               itemTextSelectedFontResId: Int = R.font.gt_walsheim_bold,
               selectedIconRes: Int = R.drawable.icon_tick,
               selectedColor: Color = colorResource(id = R.color.sun_button_secondary_text)) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.cx_grey_light_2)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The header is bold on top of the chosen font family and is capped at three lines.
            Text(
                item.label, modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                color = colorResource(id = R.color.cx_lrp_text_color_black),
                fontSize = 16.sp, fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(headerTextFontResId)),
                lineHeight = 24.sp,
                maxLines = 3
            )
        }
        // Options are drawn in list order. With three options, indices 0 and 1 get a divider and
        // index 2 does not, giving two dividers.
        item.options.forEachIndexed { index, option ->

            LocaleItem(
                item = option,
                onItemClick = onItemClick,
                preSelectedLocaleKey = preSelectedLocaleKey,
                itemTextTypeFaceResId = itemTextTypeFaceResId,
                itemTextSelectedFontResId = itemTextSelectedFontResId,
                selectedIconRes = selectedIconRes,
                selectedColor = selectedColor
            )
            // Add divider except for the last item
            if (index != item.options.lastIndex) {
                // The padding comes before the background in the modifier chain, so the 1dp line
                // is drawn inset 24dp from each side instead of spanning the full width.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .background(color = colorResource(id = R.color.bottom_sheet_handle_color))
                )
            }
        }
    }
}

/**
 * Lists every region in order and passes the shared click handler and styling to each RegionItem.
 */
@Composable
fun RegionList(list: List<RegionItem>, preSelectedLocaleKey: String = "", onItemClick: (LocaleItem) -> Unit, headerTextFontResId: Int = R.font.gt_walsheim_regular,
               itemTextTypeFaceResId: Int = R.font.gt_walsheim_regular,
               itemTextSelectedFontResId: Int = R.font.gt_walsheim_bold,
               selectedIconRes: Int = R.drawable.icon_tick,
               selectedColor: Color = colorResource(id = R.color.sun_button_secondary_text)) {
    // LazyColumn composes only the regions currently on screen; no key is passed, so items are
    // identified by their position in list.
    LazyColumn {
        items(list) { item ->
            RegionItem(
                item = item,
                preSelectedLocaleKey = preSelectedLocaleKey,
                onItemClick = onItemClick,
                headerTextFontResId = headerTextFontResId,
                itemTextTypeFaceResId = itemTextTypeFaceResId,
                itemTextSelectedFontResId = itemTextSelectedFontResId,
                selectedIconRes = selectedIconRes,
                selectedColor = selectedColor
            )
        }
    }
}

/**
 * A text field whose hint acts as a placeholder while the field is empty and as a small top label
 * once text is entered. onSearch receives the new text on every edit and on clear.
 */
@Composable
fun SearchInputBox(hint: String, onSearch: (String) -> Unit) {
    // remember keeps the typed text across recompositions, but the field starts empty again
    // whenever this composable leaves and re-enters the composition.
    val searchText = remember { mutableStateOf(TextFieldValue("")) }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Text field for user input
        BasicTextField(
            value = searchText.value,
            onValueChange = { newText ->
                searchText.value = newText
                onSearch(newText.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )

        // Floating label behavior
        if (searchText.value.text.isEmpty()) {
            // The placeholder appears only while the field is empty and disappears at once on the
            // first keystroke.
            Text(
                text = hint,
                color = Color.Gray,
                fontSize = 16.sp,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
            )
        }

        // While the placeholder disappears, the same hint fades in over 300ms at 12sp in the
        // top-left corner, and fades out the same way when the text is cleared.
        androidx.compose.animation.AnimatedVisibility(
            visible = searchText.value.text.isNotEmpty(),
            enter = androidx.compose.animation.fadeIn(animationSpec = tween(300)),
            exit = androidx.compose.animation.fadeOut(animationSpec = tween(300))
        ) {
            Text(
                text = hint,
                color = Color.Gray,
                fontSize = 12.sp,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 8.dp)
            )
        }

        // Clear icon while text is entered, search icon otherwise
        if (searchText.value.text.isNotEmpty()) {
            // Clearing resets the local field and sends an empty query to onSearch, so a caller
            // filtering on the last query drops its filter at once.
            IconButton(
                onClick = {
                    searchText.value = TextFieldValue("")
                    onSearch("")
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                clearIcon()
            }
        } else {
            // This button shows only while the field is empty, so tapping it reports the current,
            // empty text to onSearch.
            IconButton(
                onClick = { onSearch(searchText.value.text) },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                searchIcon()
            }
        }

    }
}
