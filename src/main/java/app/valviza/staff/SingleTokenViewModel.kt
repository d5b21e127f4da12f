/*
 * Derives a staff single-token status once, at construction, from register and drop-bag
 * eligibility counts, and exposes it as a read-only StateFlow next to a bottom-sheet visibility
 * flag. The status never changes after init. The flag turns true only when SingleTokenHelper
 * returns counts. Each navigate method hides the sheet first, then starts its entry page only if
 * stored booking data exists.
 */
package app.valviza.staff

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallenex.mobile.olss.olci.exbd.ZendeBexEntryPageActivity
import com.jallenex.mobile.olss.olci.exbd.EntryIntent
import com.jallenex.mobile.olss.olci.exbd.FlightTokenEntryPageActivity
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import localization.LocalizedStrings

class SingleTokenViewModel : ViewModel() {

    private val internalStaffSingleTokenStatus = MutableStateFlow(SingleTokenStatus.OTHERS)
    val staffSingleTokenStatus = internalStaffSingleTokenStatus.asStateFlow()

    private var showBottomSheetStatus: MutableLiveData<Boolean> = MutableLiveData(false)

    val getShowBottomSheetStatus: MutableLiveData<Boolean>
        get() = showBottomSheetStatus

    init {
        val tokenCount = SingleTokenHelper.countSingleTokenEligibility()

        // A null result leaves the status at OTHERS and keeps the sheet hidden.
        if (tokenCount != null) {
            val (registerCount, dropBagCount) = tokenCount

            // Order matters: the both-positive case must come first, because either single branch
            // would also match it. Counts (2, 0) give REGISTER_ONLY, (0, 3) give DROP_BAG_ONLY and
            // (1, 1) give BOTH_REGISTER_DROP_BAG.
            when {
                registerCount > 0 && dropBagCount > 0 -> {
                    internalStaffSingleTokenStatus.value = SingleTokenStatus.BOTH_REGISTER_DROP_BAG
                }

                registerCount > 0 -> {
                    internalStaffSingleTokenStatus.value = SingleTokenStatus.REGISTER_ONLY
                }

                dropBagCount > 0 -> {
                    internalStaffSingleTokenStatus.value = SingleTokenStatus.DROP_BAG_ONLY
                }
            }

            // Runs for any non-null result, so counts (0, 0) still show the sheet, with the status
            // left at OTHERS.
            showBottomSheetStatus.setValue(true)
        }
    }

    fun navigateToStaffConfirmation(context: Context) {
        // Hides the sheet before checking the data, so it closes even when no page is started.
        showBottomSheetStatus.setValue(false)
        SingleTokenHelper.storedData?.let { singleTokenModel ->
            if (singleTokenModel.currentBookingModel != null) {
                // Starts the page only when cprJourneys is non-null, always marked ineligible and
                // passing getFirstErrorMessage's result as the reason.
                singleTokenModel.currentBookingModel?.cprJourneys?.let { cprJourney ->
                    val errorMessage = SingleTokenHelper.getFirstErrorMessage(cprJourney)
                    FlightTokenEntryPageActivity.start(
                        context = context,
                        entryPoint = EntryIntent.STAFF_CONFIRMATION,
                        ineligible = true,
                        ineligibleReason = errorMessage
                    )
                }
            }
        }
    }

    fun navigateToZendeBex(context: Context) {
        showBottomSheetStatus.setValue(false)
        SingleTokenHelper.storedData?.let { singleTokenModel ->
            if (singleTokenModel.currentBookingModel != null) {
                // The result is destructured and only its second part is used; a null result
                // starts nothing.
                SingleTokenHelper.getEligiblePassengers()?.let { (_, eligiblePassengerSuggestions) ->
                    val isPrefilled: Boolean = !eligiblePassengerSuggestions.isNullOrEmpty()
                    // Null or empty suggestions give eligible false with the localized error text;
                    // otherwise eligible is true and the reason is empty.
                    val error = if (eligiblePassengerSuggestions.isNullOrEmpty()) {
                        LocalizedStrings.getLocalizedString("singleToken.zendebex.landingPage.error.message")
                    } else {
                        ""
                    }
                    ZendeBexEntryPageActivity.startForEntryPoint4(
                        context = context,
                        eligible = isPrefilled,
                        ineligibleReason = error
                    )
                }
            }
        }
    }
}
