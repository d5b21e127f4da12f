/*
 * Turns a RecyclerView into a three-column grid of payment options fed by a
 * PaymentMethodViewModel. The constructor sets up the grid. setViewModel later creates the
 * adapter, hands it back to the view model and adds an item decoration built from the same item
 * list. The span lookup reads the adapter, which only setViewModel assigns; a RecyclerView with no
 * adapter lays out no items, so the lookup is not reached earlier.
 */
package com.jallenex.mobile.payment.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.adapter.PaymentOptionRecyclerAdapter
import com.jallenex.mobile.payment.viewModel.PaymentMethodViewModel
import com.jallenex.mobile.payment.viewModel.PaymentOptionItemViewModel

class CXPaymentMethodLayer : RecyclerView {
    private lateinit var gridLayout: GridLayoutManager
    private lateinit var itemDecoration: PaymentOptionsItemDecoration

    private lateinit var mPaymentMethodAdapter: PaymentOptionRecyclerAdapter

    lateinit var cxPaymentMethodLayerViewModel: PaymentMethodViewModel

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupGridLayout(context)
    }

    private fun setupGridLayout(context: Context) {
        gridLayout = GridLayoutManager(context, MAX_COLUMN_OPTIONS)

        // option items take one column, any other item spans the full row
        gridLayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: three option items followed by one item of another type put the options
                // side by side in one row, one column each, and the last item alone on the next
                // row.
                val itemViewType = mPaymentMethodAdapter.getItemViewType(position)
                return if (itemViewType == PaymentOptionItemViewModel.layoutId) {
                    1
                } else {
                    // This 3 matches MAX_COLUMN_OPTIONS; if the column count changes, this value
                    // must change too, or full-row items stop filling the row.
                    3
                }
            }
        }
        setLayoutManager(gridLayout)
    }


    fun setViewModel(viewModel: PaymentMethodViewModel, selectCallback: SelectionCallback) {
        cxPaymentMethodLayerViewModel = viewModel
        val context = context

        // set Adapter
        mPaymentMethodAdapter = PaymentOptionRecyclerAdapter(
            context,
            cxPaymentMethodLayerViewModel.getItemViewModelList(),
            gridLayout,
            selectCallback
        )
        cxPaymentMethodLayerViewModel.setPaymentMethodAdapter(mPaymentMethodAdapter)

        // set Item decoration
        itemDecoration =
            PaymentOptionsItemDecoration(context, MAX_COLUMN_OPTIONS, cxPaymentMethodLayerViewModel.getItemViewModelList())

        adapter = mPaymentMethodAdapter
        // Each call adds another decoration, so calling setViewModel twice stacks two decorations
        // on the list.
        addItemDecoration(itemDecoration)
    }

    companion object {
        const val MAX_COLUMN_OPTIONS = 3  // the max number of column in the Grid Layout
        const val PSP_TYPE_ALIPAY = "AYN"
        const val PSP_TYPE_WECHAT = "WCT"
        const val PSP_TYPE_ADYEN = "AYN"
    }
}
