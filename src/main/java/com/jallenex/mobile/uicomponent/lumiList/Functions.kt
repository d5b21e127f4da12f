/*
 * Extension functions that change which items are selected in a grouped list, where each item is
 * addressed by a group index and an item index, and that copy the list model between read-only and
 * mutable forms. Lookups go through getOrNull, so an index outside either level finds nothing and
 * the call changes nothing. The conversions build new group and item objects field by field.
 * Because of that, mutated can apply a block of selection edits to a fresh copy and hand back a
 * read-only result without touching the receiver.
 */
package com.jallenex.mobile.uicomponent.lumiList

import android.annotation.SuppressLint

fun MutableLumiListData.selectAt(index: LumiListIndex, keepPreviousSelections: Boolean = true) {
    // Passing false makes this a single selection: every other item is cleared before the target
    // is set.
    if (!keepPreviousSelections) clearSelection()
    getOrNull(index)?.apply { selected = true }
}

fun MutableLumiListData.deselectAt(index: LumiListIndex) {
    getOrNull(index)?.apply { selected = false }
}

fun MutableLumiListData.toggleAt(index: LumiListIndex, keepPreviousSelections: Boolean = true) {
    getOrNull(index)?.apply {
        // Read the old state before clearing, because clearSelection would reset it to false and
        // the toggle would then always select. For example, a selected item with
        // keepPreviousSelections false reads true, is cleared, then is set to false.
        val selected = selected
        if (!keepPreviousSelections) clearSelection()
        getOrNull(index)?.apply { this.selected = !selected }
    }
}

fun MutableLumiListData.clearSelection() = groups.forEach { group ->
    group.items.forEach { item ->
        item.selected = false
    }
}

fun LumiListData.getOrNull(index: LumiListIndex) = groups.getOrNull(index.group)?.items?.getOrNull(index.item)

@SuppressLint("KotlinListGet")
fun MutableLumiListData.setOrNull(index: LumiListIndex, item: MutableLumiListItemData) = try {
    groups[index.group].items[index.item] = item
} catch (e: IndexOutOfBoundsException) {
    null
}

fun MutableLumiListData.getOrNull(index: LumiListIndex) = groups.getOrNull(index.group)?.items?.getOrNull(index.item)

@JvmName("toImmutableLumiList")
fun LumiListData.toImmutable(): LumiListData = LumiListData(groups.toImmutable())

@JvmName("toMutableLumiList")
fun LumiListData.toMutable(): MutableLumiListData = MutableLumiListData(groups.toMutable())

/**
 * The mutation only touches the mutable copy, and the result is converted back to the read-only
 * type.
 */
fun LumiListData.mutated(mutation: MutableLumiListData.() -> Unit) = toMutable().apply(mutation).toImmutable()

@JvmName("toMutableLumiListGroups")
fun List<LumiListGroupData>.toMutable(): MutableList<MutableLumiListGroupData> = map { it.toMutable() }.toMutableList()

@JvmName("toImmutableLumiListGroups")
fun List<LumiListGroupData>.toImmutable(): List<LumiListGroupData> = map { it.toImmutable() }

@JvmName("toMutableLumiListGroup")
fun LumiListGroupData.toMutable(): MutableLumiListGroupData = MutableLumiListGroupData(
    title = title,
    items = items.toMutable()
)

@JvmName("toImmutableLumiListGroup")
fun LumiListGroupData.toImmutable(): LumiListGroupData = LumiListGroupData(title, items.toImmutable())

@JvmName("toMutableLumiListItems")
fun List<LumiListItemData>.toMutable(): MutableList<MutableLumiListItemData> = map { it.toMutable() }.toMutableList()

@JvmName("toImmutableLumiListItems")
fun List<LumiListItemData>.toImmutable(): List<LumiListItemData> = map { it.toImmutable() }

@JvmName("toMutableLumiListItem")
fun LumiListItemData.toMutable(): MutableLumiListItemData = MutableLumiListItemData(
    leadingIcon, title, supportingText, trailingItem, enabled, selected
)

@JvmName("toImmutableLumiListItem")
fun LumiListItemData.toImmutable(): LumiListItemData = LumiListItemData(
    leadingIcon, title, supportingText, trailingItem, enabled, selected
)
