/*
 * Turns a mutable list of action sheet item view models into RecyclerView rows, inflating each row
 * from a layout and binding it through data binding. Binding a row records the item's position on
 * its view model, attaches the lifecycle owner, sets a click handler and formats the item content
 * as HTML links with bold highlighting. For items flagged to auto-dismiss, a tap runs on a
 * main-thread coroutine scope: after a short delay the adapter-level dismiss listener is told,
 * then after another delay the item's own listener runs. Other items call only their own listener,
 * at once.
 */
package com.jallenex.mobile.uicomponent.cxActionSheet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.ItemCxActionSheetContentBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CxActionSheetViewContentAdapter(
    private val owner: LifecycleOwner,
    private val items: MutableList<CxActionSheetDataItemViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This getter reads job, and uiScope is built after job is set, so the context it gets holds
     * the live job; declaring uiScope above job would read it before initialization.
     */
    private val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private val job: Job = Job()
    private val uiScope = CoroutineScope(coroutineContext)

    /**
     * For auto-dismissing items this runs before the item's own listener; when null, only the item
     * listener fires.
     */
    var mItemDismissListener: CxActionSheet.ActionSheetDataOnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_cx_action_sheet_content, parent, false)
        return ContentViewHolder(view)
    }

    /**
     * Both branches yield items.size, so an empty list gives 0.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) {
        0
    } else {
        items.size
    }

    @SuppressLint("KotlinListGet")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = items[position]
        // The view model keeps the position from its latest bind.
        vm.itemPosition = position

        if (holder is ContentViewHolder) {
            holder.binding?.run {
                lifecycleOwner = owner
            }
            holder.binding?.rvItemContainer?.setOnClickListener {
                if (vm.autoDismissSheet) {
                    // Short delays let the tap feedback show before the sheet is dismissed and the action runs
                    uiScope.launch {
                        delay(DELAY_ACTION_FOR_TAPPING)
                        // position is captured at bind time and is the same value passed to both
                        // listeners.
                        mItemDismissListener?.onActionSheetContentClickClick(position)
                        delay(DELAY_ACTION_FOR_TAPPING)
                        vm.mActionSheetDataOnClickListener?.onActionSheetContentClickClick(position)
                    }
                } else {
                    vm.mActionSheetDataOnClickListener?.onActionSheetContentClickClick(position)
                }
            }
            holder.applyData(vm)
            holder.binding?.root?.context?.let { context ->

                HTMLLinkFormatter(
                    context,
                    vm.content,
                    holder.binding?.ctvItemViewContainer,
                    false
                )
                    .isDisplayUnderline(true)
                    .setUnderlineThickness(CommonUtils.dp2px(context, 1f))
                    .setChangeBoldTextFace(true)
                    .setHighlightTextTypeface(context.getString(R.string.font_bold))
                    .init()
            }
        }
    }

    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * bind can return null for a view without a data binding layout, and every use goes
         * through a safe call, so such a row gets no click handler or data.
         */
        var binding: ItemCxActionSheetContentBinding? = DataBindingUtil.bind(view)

        fun applyData(viewModel: CxActionSheetDataItemViewModel) {
            binding?.run {
                this.viewModel = viewModel
            }
        }
    }

    companion object {
        /**
         * In milliseconds, so with two waits the item listener fires about 100 ms after the tap.
         */
        const val DELAY_ACTION_FOR_TAPPING = 50L
    }
}
