/*
 * Represents one charges-and-fees row. updateFare writes a payment amount and title into the
 * fareData LiveData, and bindAmountView subscribes a text view to it through the stored lifecycle
 * owner, so each change is rendered by bindAmount. Without a lifecycle owner the view is only
 * sized, never filled. The row also carries a background drawable in LiveData.
 */
package ancillary.ui

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.layout.LayoutItem
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.PaymentAmount
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils

class PaymentBreakdownItem : AndroidViewModel, LayoutItem {
	companion object {

		@JvmStatic
		@SuppressLint("NonConstantResourceId")
		fun getLayoutId(): Int {
			return R.layout.layout_ancillary_payment_breakdown_charges_and_fee_item
		}

		fun bindAmount(amountTv: TextView, item: PaymentBreakdownData) {
			val amountStr = AncillaryDisplayUtils.formatCurrencyAmount(item.currency, item.amount)
			AncillaryDisplayUtils.setBoldHtmlText(amountTv, amountStr)
		}

	}

	var lifecycleOwner: LifecycleOwner? = null

	private var itemPosition = -1
		private set

	private var isItemVisible = MutableLiveData(true)

	private var fareData = MutableLiveData<PaymentBreakdownData>(PaymentBreakdownData())

	private var backgroundColor: MutableLiveData<Drawable>

	constructor(application: Application) : super(application) {
		// Resolves the cx_white color resource as a Drawable, so the background starts as that
		// plain color.
		backgroundColor = MutableLiveData<Drawable>(
			ContextCompat.getDrawable(
				application,
				com.jallenex.mobile.uicomponent.R.color.cx_white
			)
		)
	}

	constructor(application: Application, lifecycleOwner: LifecycleOwner) : this(application) {
		this@PaymentBreakdownItem.lifecycleOwner = lifecycleOwner
	}

	/**
	 * Mutates the existing data object and reassigns the same instance so observers are notified.
	 * When fareData is null, amount and currency keep their previous values while title and
	 * visibility still change. For example, after a value "100" with code "USD", calling
	 * updateFare(null, "Tax", false) leaves "100" and "USD" in place.
	 */
	fun updateFare(fareData: PaymentAmount?, titleTemp: String, isAmountVisible: Boolean) {
		this.fareData.value?.let { data ->
			fareData?.let {
				data.amount = it.value
				data.currency = it.code
			}
			data.title = titleTemp
			data.isAmountVisible = isAmountVisible
			this.fareData.value = data
		}
	}

	fun getBackgroundColor(): MutableLiveData<Drawable> {
		return backgroundColor
	}

	fun getFareData(): MutableLiveData<PaymentBreakdownData> {
		return fareData
	}

	fun bindAmountView(amountTv: TextView?) {

		if (amountTv == null) {
			return
		}

		AncillaryDisplayUtils.shrinkTextToFit(amountTv, 12f)

		lifecycleOwner?.let {
			fareData.observe(it, Observer { paymentBreakdownData ->

				bindAmount(amountTv, paymentBreakdownData)
			})
		}
	}

	override fun getLayoutID(): Int {
		return getLayoutId()
	}

	override fun setItemPosition(position: Int) {
		this.itemPosition = position
	}

	class PaymentBreakdownData {
		var title = ""
		var currency = ""
		var amount = ""
		var isAmountVisible = true
	}

}
