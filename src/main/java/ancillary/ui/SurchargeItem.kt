/*
 * Represents a surcharge row that starts hidden. updateSurcharge replaces the SurchargeData in
 * fareData and then sets visibility. bindAmountView subscribes a text view to fareData through the
 * stored lifecycle owner, so each replacement is rendered by bindAmount. Only the title, amount
 * and currency are kept, and the lifecycle owner must be present before binding or the view is
 * only sized.
 */
package ancillary.ui

import android.annotation.SuppressLint
import android.app.Application
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.layout.LayoutItem
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils

class SurchargeItem : AndroidViewModel, LayoutItem {
	companion object {

		@JvmStatic
		@SuppressLint("NonConstantResourceId")
		fun getLayoutId(): Int {
			return R.layout.layout_ancillary_payment_surcharge_item
		}

		fun bindAmount(amountTv: TextView, item: SurchargeData) {
			val amountStr = AncillaryDisplayUtils.formatCurrencyAmount(item.getCurrency(), item.getAmount())
			AncillaryDisplayUtils.setBoldHtmlText(amountTv, amountStr)
		}

	}

	var lifecycleOwner: LifecycleOwner? = null

	private var itemPosition = -1
		private set

	/**
	 * Starts false, so the row stays hidden until updateSurcharge is called with isVisible true.
	 */
	private var isItemVisible = MutableLiveData(false)

	private var fareData = MutableLiveData<SurchargeData>(SurchargeData())

	constructor(application: Application) : super(application)

	constructor(application: Application, lifecycleOwner: LifecycleOwner) : this(application) {
		this@SurchargeItem.lifecycleOwner = lifecycleOwner
	}

	fun getItemVisible(): MutableLiveData<Boolean> {
		return isItemVisible
	}

	public fun updateSurcharge(
		amount: String,
		currency: String,
		title: String,
		isVisible: Boolean
	) {

		// Data is replaced before visibility is set, so anything reacting to the visibility change
		// already sees the new amount through fareData.value.
		fareData.value = SurchargeData().apply {
			setAmount(amount)
			setCurrency(currency)
			setTitle(title)
		}

		getItemVisible().value = isVisible
	}

	fun getFareData(): MutableLiveData<SurchargeData> {
		return fareData
	}

	/**
	 * A null view returns at once. Each call with an owner adds another observer, which first
	 * receives the current data when the owner becomes active.
	 */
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

	class SurchargeData {
		private var title = ""
		private var currency = ""
		private var amount = ""

		fun getTitle(): String {
			return title
		}

		fun setTitle(title: String) {
			this.title = title
		}

		fun getCurrency(): String {
			return currency
		}

		fun setCurrency(currency: String) {
			this.currency = currency
		}

		fun getAmount(): String {
			return amount
		}

		fun setAmount(amount: String) {
			this.amount = amount
		}
	}

}
