/*
 * Sets up MultipleItemAdapter with a type factory that wraps each item view in a plain
 * BaseItemViewHolder, whatever its type.
 */
package lounge.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter.MultipleItemAdapter
import com.jallenex.mobile.uicomponent.cxListBottomSheet.factory.IPageItemTypeFactory
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder

class LoungeItemAdapter(
    context: Context,
    viewPool: RecyclerView.RecycledViewPool,
    layoutManager: LinearLayoutManager
) :
    MultipleItemAdapter(context, object : IPageItemTypeFactory {
        /**
         * The type argument is ignored, so every view type gets the same holder class.
         */
        override fun createPageItemViewHolder(type: Int, itemView: View): BaseItemViewHolder {
            return BaseItemViewHolder(itemView)
        }
    }, viewPool, layoutManager)
