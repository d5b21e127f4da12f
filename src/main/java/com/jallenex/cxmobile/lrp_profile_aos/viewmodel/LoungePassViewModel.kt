/*
 * Backs a lounge pass screen for a fixed list of vouchers. It turns a list position into a display
 * state and keeps a map from entitlement id to QR code string. That map starts from any signatures
 * already in the vouchers and is filled in by claim calls made through the delegate. The show
 * methods set the bottom sheet title, description and visibility flows together, and dismissal
 * clears the text. Clicks and errors are tagged with one context built at construction, and the
 * nested factory passes its arguments straight into the constructor.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dependencies.AppDependencies
import app.lrp.profile.RewardsSection
import app.lrp.profile.SharingStatus
import app.member.tracking.LoungePassEvents
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.CancelShareVoucherResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ClaimVoucherResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.QrText
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.Voucher
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherFareClass
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.DialogButton
import com.jallenex.cxmobile.lrp.utils.showSnackbar
import com.jallenex.cxmobile.lrp.utils.trackApiError
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.model.LoungePassState
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoungePassViewModel(
    application: Application,
    val loungePasses: List<Voucher>,
    val voucherSection: RewardsSection,
    val dependencies: AppDependencies,
    private val delegate: LoungePassDelegate
) : BaseProfileViewModel(application) {

    // Entitlement id to QR code string; null while no signature has been loaded
    private val _loadedQrCodeSignatures =
        MutableStateFlow(
            loungePasses.associate { voucher ->
                val qrCode = if (voucher.qrText.signature.isNullOrEmpty()) null else voucher.qrText.toQrCodeString()
                // Keys come from the voucher's QR text, so if two vouchers share an entitlement
                // id, associate keeps only the value from the later one.
                voucher.qrText.entitlementId to qrCode
            }
        )
    val loadedQrCodeSignatures: StateFlow<Map<String, String?>> = _loadedQrCodeSignatures

    private val _passIndex = MutableStateFlow("")

    /**
     * Set true when a claim coroutine starts and set back to false on every path out of it,
     * including the early return when nothing needs claiming.
     */
    private val _isLoadingQrCode = MutableStateFlow(false)
    val isLoadingQrCode: StateFlow<Boolean> = _isLoadingQrCode

    private val _bottomSheetTitle: MutableStateFlow<String> = MutableStateFlow("")
    val bottomSheetTitle: StateFlow<String> = _bottomSheetTitle

    private val _bottomSheetDesc: MutableStateFlow<String> = MutableStateFlow("")
    val bottomSheetDesc: StateFlow<String> = _bottomSheetDesc

    private val _showBottomSheet = MutableStateFlow(false)
    val showBottomSheet: StateFlow<Boolean> = _showBottomSheet

    /**
     * The page name comes from the section and the first pass's fare class only: a First voucher
     * in SharedPasses gives SHARED_LOUNGE_PASS_FIRST_CLASS, and an empty list counts as not first
     * class, so it gives a BUSINESS_CLASS name.
     */
    private val taggingContext = dependencies.baseTaggingContext.overrideWithConfig {
        setPillar("MEMBER")
        val isFirstClass = loungePasses.firstOrNull()?.classType == VoucherFareClass.First
        setName(
            if (voucherSection == RewardsSection.SharedPasses)
                if (isFirstClass) "SHARED_LOUNGE_PASS_FIRST_CLASS"
                else "SHARED_LOUNGE_PASS_BUSINESS_CLASS"
            else {
                if (isFirstClass) "LOUNGE_PASS_FIRST_CLASS"
                else "LOUNGE_PASS_BUSINESS_CLASS"
            }
        )
    }

    /**
     * Clears only the text; the visibility flag is left as it is.
     */
    private fun resetBottomSheet() {
        _bottomSheetTitle.value = ""
        _bottomSheetDesc.value = ""
    }

    /**
     * The delegate is told first, then the title and description are emptied so the next sheet
     * does not show stale text.
     */
    fun onBottomSheetDismissed() {
        delegate.onDismiss()
        resetBottomSheet()
    }

    /**
     * Builds the display state on demand from the voucher at position, combined with whatever QR
     * code is currently loaded for its entitlement id.
     */
    fun getLoungePassState(position: Int): LoungePassState {
        val pass = loungePasses.getOrNull(position)

        return if (pass != null) {
            LoungePassState(
                loungePassType = when {
                    (pass.voucherBeneficiaryInfo != null) -> {
                        if (!pass.sharableToRedemptionNominee) {
                            SharingStatus.Shared
                        } else {
                            SharingStatus.Unknown
                        }
                    }
                    pass.sharableToRedemptionNominee -> {
                        SharingStatus.Sharable
                    }
                    else -> {
                        SharingStatus.NonSharable
                    }
                },
                bgResource = when (pass.classType) {
                    VoucherFareClass.First -> {
                        R.drawable.first_bg
                    }
                    VoucherFareClass.Business -> {
                        R.drawable.business_bg
                    }
                },
                iconUrl = pass.iconUrl,
                title = pass.voucherTitle.orEmpty().uppercase(),
                subTtile = pass.voucherSubTitle,
                whoCanUse = pass.voucherEligibility.whoCanUse.orEmpty(),
                expireOn = pass.voucherEligibility.voucherExpiry,
                whereToUse = pass.voucherEligibility.whereToUse,
                qrText = QrText(
                    entitlementId = pass.qrText.entitlementId,
                    signature = _loadedQrCodeSignatures.value[pass.qrText.entitlementId].orEmpty(),
                    origin = pass.qrText.origin,
                    isReceived = pass.qrText.isReceived
                ),
                tnc = pass.termsAndConditions,
                index = position,
                showTravelCompanionHint = !pass.voucherEligibility.individual
            )
        } else {
            // Fallback for an out-of-range position: an empty state with no background resource,
            // index 0 and the hint turned on.
            LoungePassState(
                loungePassType = SharingStatus.Unknown,
                bgResource = 0,
                iconUrl = null,
                title = "",
                subTtile = "",
                whoCanUse = "",
                expireOn = "",
                whereToUse = "",
                qrText = QrText(),
                tnc = "",
                index = 0,
                showTravelCompanionHint = true
            )
        }
    }

    /**
     * Fills the sheet with the pass's where-to-use text, which is empty for a bad position.
     */
    fun showEligibilityBottomSheet(position: Int) {
        _bottomSheetTitle.value = dependencies.acmc.getString(
            "profile.rewardsDetails.viewEligibility.title"
        )
        _bottomSheetDesc.value = loungePasses.getOrNull(position)?.voucherEligibility?.whereToUse.orEmpty()

        // This toggles rather than sets, so a second call while the sheet is open hides it again.
        _showBottomSheet.value = !_showBottomSheet.value
    }

    fun showTermsBottomSheet(position: Int) {
        _bottomSheetTitle.value = dependencies.acmc.getString("newLoungePass.shareSheet.terms.title")
        _bottomSheetDesc.value = loungePasses.getOrNull(position)?.termsAndConditions.orEmpty()

        _showBottomSheet.value = !_showBottomSheet.value
    }

    /**
     * Shows a confirmation dialog and acts only on the primary button; a null dialog result ends
     * the coroutine without doing anything.
     */
    fun confirmCancelShare(position: Int) {
        viewModelScope.launch {
            val state = dependencies.modalController.showDialog(
                style = CXStyle.SUN_STYLE,
                title = dependencies.acmc.getString("profile.rewardsDetails.cancelSharePopup.header"),
                description = dependencies.acmc.getString("profile.rewardsDetails.cancelSharePopup.description"),
                primaryButtonText = dependencies.acmc.getString("profile.rewardsDetails.cancelSharePopup.yes.cta"),
                secondaryButtonText = dependencies.acmc.getString("profile.rewardsDetails.cancelSharePopup.no.cta")
            ).await() ?: return@launch

            when (state) {
                DialogButton.Primary -> {
                    // The click is tagged before the cancel runs, so it is recorded whatever the
                    // outcome.
                    dependencies.tagger.trackClick(
                        taggingContext,
                        LoungePassEvents.getCancelSharingButton()
                    )
                    cancelSharedPass(
                        getApplication(),
                        dependencies,
                        taggingContext,
                        delegate,
                        loungePasses,
                        position
                    )
                }
                DialogButton.Secondary -> {
                    // NO-OP
                }
            }
        }
    }

    /**
     * Claims every pass that has no loaded code yet in a single delegate call, not only the one
     * given; entitlementId only chooses whose per-item error is shown.
     */
    fun requestQrCode(entitlementId: String? = null) {
        viewModelScope.launch { _isLoadingQrCode.value = true
            // An entry mapped to null or empty counts as not loaded, so passes whose earlier claim
            // failed are requested again.
            val allQrTexts = loungePasses.filter {
                _loadedQrCodeSignatures.value[it.qrText.entitlementId].isNullOrEmpty()
            }.map { it.qrText }

            // When every pass already has a code, no request is made.
            if (allQrTexts.isEmpty()) {
                _isLoadingQrCode.value = false
                return@launch
            }

            when (val res = delegate.claimVouchers(
                allQrTexts
            )) {
                is Ok -> {
                    handleClaimResponse(res.value, entitlementId)
                }
                is ErrResult -> {
                    // Only the first error code from the failure body is used to pick the message;
                    // a null code is passed on as is.
                    val errorDetail = res.error.coreRetrofitErrorModel?.errors?.getOrNull(0)
                    dependencies.alertController.showSnackbar(
                        CxJourneyHandler.getErrorMessage(
                            getApplication(),
                            errorDetail?.code
                        ),
                        StatusMessageType.ERROR
                    )
                    dependencies.tagger.trackApiError(taggingContext, res.error)
                }
            }
            // Runs after both branches, so the loading flag is cleared on success and on failure.
            _isLoadingQrCode.value = false
        }
    }

    fun onClaimClicked(position: Int) {
        dependencies.tagger.trackClick(taggingContext, LoungePassEvents.getClaimButton())
        // A bad position gives a null id, which still claims all unloaded passes but shows no
        // per-item error.
        requestQrCode(loungePasses.getOrNull(position)?.qrText?.entitlementId)
    }

    fun onSharePassClicked(position: Int) {
        dependencies.tagger.trackClick(taggingContext, LoungePassEvents.getShareToRedemptionGroupMemberButton())
        // A bad position does nothing beyond tagging the click.
        loungePasses.getOrNull(position)?.let { delegate.onSharePass(it) }
    }

    fun onShareClicked() {
        dependencies.tagger.trackPageView(taggingContext)
        // Only the first pass decides: Sharable or NonSharable trigger a claim for all unloaded
        // passes, and Shared or Unknown do nothing.
        when (getLoungePassState(0).loungePassType) {
            SharingStatus.Sharable -> requestQrCode()
            SharingStatus.NonSharable -> requestQrCode()
            SharingStatus.Unknown -> {
                // NO-OP
            }
            else -> {
                // NO-OP
            }
        }
    }

    /**
     * Works on a copy of the current map, so passes missing from the response keep their existing
     * codes.
     */
    fun handleClaimResponse(res: ClaimVoucherResponse, id: String?) {
        val map = mutableMapOf<String, String?>()
        map.putAll(_loadedQrCodeSignatures.value)

        res.loungePassQrCodeList.forEach { claimResponse ->
            if (claimResponse.errors.isNullOrEmpty()) {
                map[claimResponse.entitlementId] = if (claimResponse.qrText?.signature.isNullOrEmpty()) null else
                    claimResponse.qrText?.toQrCodeString()
            }
        }

        // Only the error for the requested id reaches the user. For example, with items A ok and B
        // failed and id A, A gets its code and no snackbar appears; with id B, B's first error
        // code is shown.
        res.loungePassQrCodeList
            .firstOrNull { it.entitlementId == id }
            ?.errors
            ?.firstOrNull()
            ?.let {
                dependencies.alertController.showSnackbar(
                    CxJourneyHandler.getErrorMessage(getApplication(), it.code),
                    StatusMessageType.ERROR
                )
            }

        // Assigned once at the end, so collectors see a single update that holds all the merged
        // results.
        _loadedQrCodeSignatures.value = map
    }

    /**
     * True if at least one pass is not individual; false for an empty list.
     */
    fun hasNonIndividualPasses(): Boolean = loungePasses.any { !it.voucherEligibility.individual }

    class LoungePassViewModelFactory(
        private val application: Application,
        private val loungePasses: List<Voucher>,
        private val voucherSection: RewardsSection,
        private val dependencies: AppDependencies,
        private val delegate: LoungePassDelegate
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            when {
                // Serves LoungePassViewModel or any supertype of it; any other class throws.
                modelClass.isAssignableFrom(LoungePassViewModel::class.java) -> {
                    return LoungePassViewModel(
                        this.application,
                        loungePasses,
                        voucherSection,
                        dependencies,
                        delegate
                    ) as T
                }
                else -> {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
        }
    }

    /**
     * Every member has a default, so a host only overrides what it needs. The suspend calls return
     * an error result by default, and requestQrCode shows that error as a snackbar.
     */
    interface LoungePassDelegate {

        fun onDismiss() {}

        fun onSharePass(voucher: Voucher) {}

        suspend fun claimVouchers(voucherTexts: List<QrText>): Result2<ClaimVoucherResponse, ApiServiceFailure> =
            ErrResult(ApiServiceFailure.fromThrowable(Throwable("default error")))

        suspend fun cancelShare(
            entitlementId: String,
            origin: String
        ): Result2<CancelShareVoucherResponse, ApiServiceFailure> =
            ErrResult(ApiServiceFailure.fromThrowable(Throwable("default error")))
    }
}
