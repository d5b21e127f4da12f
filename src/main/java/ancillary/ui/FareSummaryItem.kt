/*
 * Models one row of a fare summary list whose row kind, fixed at construction, selects one of four
 * layouts. Callers push values through updateFare into the fareData LiveData. bindAmountViews and
 * bindDetailsView subscribe text views to it through the stored lifecycle owner, and each emission
 * is rendered by the companion's bindFareText or bindDetailsText. The lifecycle owner must be set,
 * through the three-argument constructor or the public property, before a bind call; otherwise the
 * views are sized but never filled.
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

class FareSummaryItem : AndroidViewModel, LayoutItem {

	@SuppressLint("NonConstantResourceId")
	companion object {

		@JvmStatic
		private val bookingTotalLayoutId = R.layout.layout_ancillary_ndc_payment_breakdown_booking_total_item

		@JvmStatic
		private val paxTotalLayoutId = R.layout.layout_ancillary_ndc_payment_breakdown_pax_total_item

		@JvmStatic
		private val subTotalLayoutId = R.layout.layout_ancillary_ndc_payment_breakdown_sub_total_item

		@JvmStatic
		private val chargeLayoutId = R.layout.layout_ancillary_ndc_payment_breakdown_detail_item

		@JvmStatic
		fun getBookingTotalLayoutId(): Int {
			return bookingTotalLayoutId
		}

		@JvmStatic
		fun getChargeLayoutId(): Int {
			return chargeLayoutId
		}

		@JvmStatic
		fun getPaxTotalLayoutId(): Int {
			return paxTotalLayoutId
		}

		@JvmStatic
		fun getSubTotalLayoutId(): Int {
			return subTotalLayoutId
		}

		/**
		 * Detail rows join currency and amount with no separator, so "USD" and "12.50" give
		 * "USD12.50", while other row kinds go through formatCurrencyAmount. The per-passenger
		 * view is written only when one is passed.
		 */
		@JvmStatic
		fun bindFareText(item: FareSummaryItem, tvTotal: TextView, tvPaxTotal: TextView?, holder: FareSummaryData) {
			// Detail rows show plain text; total rows use bold markup
			if (item.getItemType() == FareItemType.DETAIL_BREAKDOWN) {
				tvTotal.text = holder.currency + holder.amount
			} else {
				AncillaryDisplayUtils.setBoldHtmlText(
					tvTotal,
					AncillaryDisplayUtils.formatCurrencyAmount(holder.currency, holder.amount)
				)
			}

			tvPaxTotal?.let {
				AncillaryDisplayUtils.setBoldHtmlText(
					it,
					AncillaryDisplayUtils.formatCurrencyAmountPerPax(
						holder.perPaxCurrency,
						holder.perPaxAmount,
						holder.perPaxTitle
					)
				)
			}
		}

		/**
		 * The title is prefixed with "- " before being combined with the code, so a title of
		 * "Seat" is passed as "- Seat".
		 */
		@JvmStatic
		fun bindDetailsText(tvDetails: TextView, holder: FareSummaryData) {
			AncillaryDisplayUtils.setBoldHtmlText(
				tvDetails,
				AncillaryDisplayUtils.formatCodeWithTitle(
					holder.code, "- ${holder.getTitle()}"
				)
			)
		}
	}

	enum class FareItemType {
		BOOKING_TOTAL,
		PAX_TOTAL,
		SUB_TOTAL,
		DETAIL_BREAKDOWN
	}

	var lifecycleOwner: LifecycleOwner? = null
	private var itemPosition = -1
		private set

	private var isItemVisible = MutableLiveData(true)

	/**
	 * Defaults to DETAIL_BREAKDOWN for the single-argument constructor, which also leaves
	 * lifecycleOwner null.
	 */
	private var itemType = FareItemType.DETAIL_BREAKDOWN

	private var isFirstItem = MutableLiveData(false)

	private var isLastItem = MutableLiveData(false)

	private var fareData = MutableLiveData<FareSummaryData>(FareSummaryData())

	constructor(application: Application) : super(application)

	constructor(
		application: Application,
		lifecycleOwner: LifecycleOwner,
		type: FareItemType
	) : this(application) {
		this@FareSummaryItem.lifecycleOwner = lifecycleOwner
		this@FareSummaryItem.itemType = type
	}

	fun getItemVisible(): MutableLiveData<Boolean> {
		return isItemVisible
	}

	fun updateFare(amount: String, currency: String, title: String) {

		// Each update builds a new FareSummaryData rather than changing the current one, so
		// observers receive a fresh object; setting value requires the main thread.
		fareData.value = FareSummaryData().apply {
			this.amount = amount
			this.currency = currency
			setTitle(title)
		}
	}

	fun getFareData(): MutableLiveData<FareSummaryData> {
		return fareData
	}

	fun getItemType(): FareItemType {
		return itemType
	}

	fun getLastItem(): MutableLiveData<Boolean> {
		return isLastItem
	}

	/**
	 * Returns before doing anything when amountTv is null, so paxTv is then neither sized nor
	 * bound. Each call with a lifecycle owner adds another observer. LiveData removes that
	 * observer when the owner is destroyed, and the observer first receives the current fare once
	 * the owner is active.
	 */
	fun bindAmountViews(amountTv: TextView?, paxTv: TextView?) {

		if (amountTv == null) {
			return
		}
		AncillaryDisplayUtils.shrinkTextToFit(amountTv, 12f)
		paxTv?.let {
			AncillaryDisplayUtils.shrinkTextToFit(it, 12f)
		}

		lifecycleOwner?.let {
			fareData.observe(it, Observer { fareSummaryData ->

				bindFareText(this, amountTv, paxTv, fareSummaryData)
			})
		}
	}

	fun bindDetailsView(detailTv: TextView?) {

		if (detailTv == null) {
			return
		}
		AncillaryDisplayUtils.shrinkTextToFit(detailTv, 12f)

		lifecycleOwner?.let {
			fareData.observe(it, Observer { fareSummaryData ->

				bindDetailsText(detailTv, fareSummaryData)
			})
		}
	}

	override fun getLayoutID(): Int {

		return when (itemType) {
			FareItemType.BOOKING_TOTAL -> {
				getBookingTotalLayoutId()
			}
			FareItemType.DETAIL_BREAKDOWN -> {
				getChargeLayoutId()
			}
			FareItemType.SUB_TOTAL -> {
				getSubTotalLayoutId()
			}
			FareItemType.PAX_TOTAL -> {
				getPaxTotalLayoutId()
			}
		}
	}

	override fun setItemPosition(position: Int) {
		this.itemPosition = position
	}

	class FareSummaryData {
		private var title = ""
		var currency = ""
		var amount = ""
		val code = ""
		val perPaxCurrency = ""
		val perPaxAmount = ""
		val perPaxTitle = ""

		fun getTitle(): String {
			return title
		}

		fun setTitle(mTitle: String) {
			this.title = mTitle
		}
	}

}
