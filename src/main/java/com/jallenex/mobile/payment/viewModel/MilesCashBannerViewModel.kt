/*
 * Holds the state of the miles-plus-cash payment banner. bindApiResponse stores the member and
 * miles response and checks the isSupportCPlusMFeature flag and eligibility. refreshUiState then
 * rebuilds a MilesCashBannerState from that response, the applied miles and localized strings, and
 * publishes it through uiState. setOrderAmounts and applyMiles update the cash amount and applied
 * miles and then refresh, so the banner text, CTA and miles block follow the latest choice.
 * onViewNowClick applies a selection and passes it, with the currency, to the callback set by
 * setMpcBottomSheetCallback, and as a TellaTroItem the class supplies its layout and list
 * position.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.payment.ui.MilesCashBannerHelper.BannerEvent
import app.payment.ui.MilesCashBannerHelper.MilesCashKey
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.helper.DiscountInfo
import com.jallenex.mobile.payment.helper.DiscountType
import com.jallenex.mobile.payment.helper.MilesCashBannerState
import com.jallenex.mobile.payment.helper.MilesInfo
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.MemberAndMilesInfoResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.ResponseMilesInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.payment.card.TellaTroItem
import localization.LocalizedStrings
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil

class MilesCashBannerViewModel(application: Application) : AndroidViewModel(application), TellaTroItem {

    /**
     * Every write replaces the whole state object, so collectors of uiState always get one
     * complete snapshot.
     */
    private val _uiState = MutableStateFlow(MilesCashBannerState())
    val uiState: StateFlow<MilesCashBannerState> = _uiState.asStateFlow()

    override val isItemVisible = MutableLiveData(true)
    override val isItemSelected = MutableLiveData(false)
    /**
     * Returns the same LiveData instance as isItemSelected, so availability and selection can
     * never differ.
     */
    override val isItemAvailable: MutableLiveData<Boolean> get() = isItemSelected
    
    /**
     * Cash part of the payment: setOrderAmounts sets it to the full order amount, and applyMiles
     * replaces it with the chosen cash.
     */
    private val _cashAmount = MutableLiveData(0.0)

    private var lifecycleOwner: LifecycleOwner? = null

    private var currency: String = ""
    private var totalOrderAmount: Double = 0.0
    private var flightFareAmount: Double = 0.0
    /**
     * Miles chosen before any discount; 0 means none are applied, which changes the description,
     * CTA and miles block built in refreshUiState.
     */
    var appliedMiles: Int = 0
        private set
    private var apiResponse: MemberAndMilesInfoResponseDataModel? = null

    private var mpcBottomSheetCallback: ((String, Any) -> Unit)? = null

    fun getCashAmount(): Double = _cashAmount.value ?: 0.0

    fun formatMiles(miles: Int): String {
        // Locale.US fixes the grouping separator whatever the device locale, e.g. 12500 becomes
        // "12,500".
        return NumberFormat.getNumberInstance(Locale.US).format(miles)
    }

    fun applyDiscount(originalMiles: Int): Int {
        // Only the first discount entry counts, and with no response or no discount the miles come
        // back unchanged; a value that does not parse as an integer counts as 0.
        val firstDiscount = apiResponse?.milesInfo?.discount?.firstOrNull() ?: return originalMiles
        val discountValue = firstDiscount.value?.toIntOrNull() ?: 0
        
        return when (firstDiscount.discountType) {
            // FIX subtracts and floors at 0, e.g. 300 miles with 500 off gives 0.
            DiscountType.FIX.value -> (originalMiles - discountValue).coerceAtLeast(0)
            DiscountType.PCT.value -> {
                // PCT rounds up, e.g. 999 miles at 15: 999 * 85 / 100 = 849.15, ceiled to 850.
                val discountedMiles = originalMiles.toDouble() * (100 - discountValue) / 100.0
                ceil(discountedMiles).toInt()
            }
            else -> originalMiles
        }
    }

    fun getDiscountedMiles(): Int = applyDiscount(appliedMiles)

    fun formatDiscountedMiles(milesInfo: ResponseMilesInfo): String {
        // Same rules as applyDiscount but on the given milesInfo, computed in Long with the 0
        // floor applied after every branch; without a discount the applied miles come back as a
        // plain, ungrouped string.
        val firstDiscount = milesInfo.discount?.firstOrNull() ?: return appliedMiles.toString()
        val discountValue = firstDiscount.value?.toIntOrNull() ?: 0
        
        val discounted = when (firstDiscount.discountType) {
            DiscountType.FIX.value -> {
                (appliedMiles - discountValue).toLong()
            }
            DiscountType.PCT.value -> {
                val discountedValue = appliedMiles.toDouble() * (100 - discountValue) / 100.0
                ceil(discountedValue).toLong()
            }
            else -> appliedMiles.toLong()
        }.coerceAtLeast(0)
        return discounted.toString()
    }

    fun getMinSpendingMiles(): Int {
        // 5000 is used when there is no response or the response has no minimum.
        return apiResponse?.milesInfo?.minSpendingMiles ?: 5000
    }

    fun onViewNowClick(milesAmount: Int, cash: Double) {
        // Applying first means uiState is already refreshed when the callback receives the new
        // miles and cash.
        applyMiles(milesAmount, cash)
        mpcBottomSheetCallback?.invoke(
            BannerEvent.MILES_CASH_UPDATED.value,
            mapOf(
                MilesCashKey.MILES.value to milesAmount,
                MilesCashKey.CASH.value to cash,
                MilesCashKey.CURRENCY.value to currency
            )
        )
    }

    fun bindApiResponse(response: MemberAndMilesInfoResponseDataModel?) {
        apiResponse = response
        // The response is stored even when a check fails, and a failed check resets the banner to
        // the default state instead of leaving the old one.
        if (PaymentManager.getPaymentInfo()?.isSupportCPlusMFeature != true
            || response?.eligibleForCplusm != true
            || response?.memberInfo == null
        ) {
            _uiState.value = MilesCashBannerState()
            return
        }
        refreshUiState()
    }

    fun refreshUiState() {
        // These early returns keep whatever state was last published; only bindApiResponse resets
        // it.
        val resp = apiResponse ?: return
        if (PaymentManager.getPaymentInfo()?.isSupportCPlusMFeature != true || resp.eligibleForCplusm != true) return
        val memberInfo = resp.memberInfo ?: return
        val milesInfo = apiResponse?.milesInfo
        // A missing or non-numeric balance counts as 0 miles.
        val totalMiles = memberInfo.totalMilesAvailable?.toIntOrNull() ?: 0
        val minMiles = milesInfo?.minSpendingMiles
        // With no minimum in the response the member counts as lacking miles, while the
        // description still shows the 5000 from getMinSpendingMiles.
        val hasEnoughMiles = minMiles != null && totalMiles >= minMiles

        _uiState.update { _ ->
            MilesCashBannerState(
                isVisible = true,
                hasSufficientMiles = hasEnoughMiles,
                descriptionText = when {
                    // Order matters: insufficient miles wins over applied miles, so a member below
                    // the minimum never sees the applied-miles text.
                    !hasEnoughMiles -> LocalizedStrings.getLocalizedString("paymentpage.MPCbanner.descriptionInsufficientMiles").replace("{{minmiles}}", getMinSpendingMiles().toString())
                    appliedMiles > 0 -> LocalizedStrings.getLocalizedString("paymentpage.MPCbanner.descriptionInsufficientMilesNotUsedMiles")
                    else -> LocalizedStrings.getLocalizedString("paymentpage.MPCbanner.descriptionSufficientMilesUsedMiles")
                },
                ctaText = if (appliedMiles > 0) LocalizedStrings.getLocalizedString("paymentpage.MPCbanner.editAmountCTA") else LocalizedStrings.getLocalizedString("paymentpage.MPCbanner.paymentCTA"),
                discountInfo = DiscountInfo(
                    tagDescription = milesInfo?.discount?.firstOrNull()?.let { discount ->
                        when(discount.discountType) {
                            // The label key includes the tier code, and the placeholder gets the
                            // raw value plus "%", e.g. "10" becomes "10%".
                            DiscountType.PCT.value -> LocalizedStrings.getLocalizedString("paymentpage.MPCbanner.memberTierDiscountLabel.${memberInfo.tierCode}").replace("{{discount}}", "${discount.value}%")
                            DiscountType.FIX.value -> "${formatMiles(discount.value?.toIntOrNull() ?: 0)} miles discount"
                            else -> ""
                        }
                    } ?: "",
                    disCountType = if (milesInfo?.discount?.firstOrNull()?.discountType == DiscountType.PCT.value) DiscountType.PCT else DiscountType.FIX,
                    tier = memberInfo.tierCode ?: ""
                ),
                milesInfo = when {
                    // The balance is shown as the raw total without grouping; the used block needs
                    // both applied miles and miles info, otherwise MilesInfo.None.
                    !hasEnoughMiles -> MilesInfo.Balance(LocalizedStrings.getLocalizedString("paymentpage.MPCbanner.milesBalanceTitle"), totalMiles.toString())
                    appliedMiles > 0 && milesInfo != null -> MilesInfo.Used(
                        title = LocalizedStrings.getLocalizedString("paymentpage.MPCbanner.usedMilesTitle"),
                        usedMiles = formatDiscountedMiles(milesInfo),
                        selectedMiles = appliedMiles.toString()
                    )
                    else -> MilesInfo.None
                }
            )
        }
    }

    /**
     * Cash is reset to the whole order amount, replacing any cash from applyMiles, while
     * appliedMiles stays as it was.
     */
    fun setOrderAmounts(amount: Double, flightFareAmount: Double, currency: String) {
        this.currency = currency
        totalOrderAmount = amount
        this.flightFareAmount = flightFareAmount
        _cashAmount.value = amount
        refreshUiState()
    }

    fun setMpcBottomSheetCallback(mpcBottomSheetCallback: ((String, Any) -> Unit)?) {
        this.mpcBottomSheetCallback = mpcBottomSheetCallback
    }

    /**
     * Both values are set before the refresh so the rebuilt state sees the new miles.
     */
    fun applyMiles(milesAmount: Int, cash: Double) {
        this._cashAmount.value = cash
        appliedMiles = milesAmount
        refreshUiState()
    }

    override fun getLayoutID(): Int
        = layoutResource

    private var itemPosition = -1

    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }

    companion object {
        private val layoutID: Int = R.layout.payment_layout_miles_cash_banner_compose
        val layoutResource: Int get() = layoutID
    }
}
