/*
 * Contract for a bottom sheet row that supplies its own layout, binds itself and reports clicks.
 */
package ui.bottomsheet

import androidx.databinding.ViewDataBinding

interface BottomSheetItem {

    fun getLayoutId(): Int

    fun bind(itemView: ViewDataBinding, onItemClicked: (BottomSheetItem) -> Unit)
}
