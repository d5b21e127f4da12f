/*
 * Plain-text bottom sheet row that shows name in the common item layout and passes itself to the
 * click callback, so the caller can read id. As a data class, its equality covers both name and
 * id.
 */
package ui.bottomsheet

import androidx.databinding.ViewDataBinding
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.ListCommonBottomSheetItemBinding

data class CommonBottomSheetListItem(
    private val name: String,
    val id: String
) : BottomSheetItem {
    override fun getLayoutId() = R.layout.list_common_bottom_sheet_item

    override fun bind(itemView: ViewDataBinding, onItemClicked: (BottomSheetItem) -> Unit) {
        // The cast throws ClassCastException if the binding was inflated from a layout other than
        // the one getLayoutId returns.
        with(itemView as ListCommonBottomSheetItemBinding) {
            this.tvContent.text = name
            root.setOnClickListener{ onItemClicked.invoke(this@CommonBottomSheetListItem) }
        }
    }
}
