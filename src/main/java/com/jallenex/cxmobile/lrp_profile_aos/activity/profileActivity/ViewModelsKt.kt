/*
 * Builds the ViewModels for the rewards screens inside a Compose navigation graph, and wires each
 * one to a delegate that does the navigation, network calls and activity finishing on its behalf.
 * Each builder reads its inputs from navigation arguments, the current app dependencies or a
 * rewards summary, and passes them to a factory. It then resolves the ViewModel from
 * LocalViewModelStoreOwner, using the owner's default creation extras when there are any. The
 * factory is rebuilt on every composition, but the store only uses it when no ViewModel exists yet
 * under that key, so later argument changes reach an existing instance only through a new key.
 * Network delegates turn a transport Ok whose body reports failure into an ErrResult, so callers
 * only ever branch on Ok or ErrResult.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.profileActivity

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.dependencies.AppDependencies
import app.dependencies.LocalAppDependencies as localAppDependencies
import app.login.SessionStore
import app.lrp.profile.RewardsNavRoute
import app.lrp.profile.RewardsSection
import app.lrp.profile.routeOf
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.ComplimentaryApiService
import com.jallenex.cxmobile.cxServiceProfile.apiService.DigitalVoucherApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.CancelShareVoucherRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.CancelShareVoucherResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ClaimVoucherRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ClaimVoucherResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryDiamondRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryGoldRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.QrText
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.RequestedClaimVoucher
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ValidateComplimentaryRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.Voucher
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherBeneficiaryInfo
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherGroup
import com.jallenex.cxmobile.lrp_profile_aos.fragments.lionRock.LoungePassShareLayerFragment
import com.jallenex.cxmobile.lrp_profile_aos.utils.DiamondVoucherChecker
import com.jallenex.cxmobile.lrp_profile_aos.utils.LoungePassShareSheet
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.RewardsSummaryCache
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.LoungePassViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.CompanionNominationViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MembershipType
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MyRewardsListViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MyRewardsViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.NomineeViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.NominationSuccessViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import localization.getLocalizedString
import rewards.voucher.RewardCategory

/**
 * Returns the voucher list ViewModel for one reward category; the key embeds the category name, so
 * each category gets its own instance in the same store. For a category named X the key is
 * "rewards_voucher_list_X". summaryProvider() is called on every composition to build the factory,
 * but its value reaches the ViewModel only when that instance is first created.
 */
@Composable
internal fun getRewardsVoucherListViewModel(
    activity: FragmentActivity,
    dependencies: AppDependencies,
    navController: NavHostController,
    category: RewardCategory,
    summaryProvider: () -> DigitalVoucherSummaryResponse,
    onSummaryAvailable: (DigitalVoucherSummaryResponse) -> Unit
): MyRewardsListViewModel {
    val key = "rewards_voucher_list_${category.name}"
    val factory = MyRewardsListViewModel.ViewModelFactory(
        activity.application,
        dependencies,
        category,
        summaryProvider()
    )
    // Fails fast with this message when composed outside any ViewModelStoreOwner, rather than
    // creating an unowned ViewModel.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Owners that are not HasDefaultViewModelProviderFactory fall back to empty extras, so the
    // factory must not depend on anything in them.
    val extras =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    return viewModel(
        modelClass = MyRewardsListViewModel::class,
        viewModelStoreOwner = owner,
        key = key,
        factory = factory,
        extras = extras
    ).also { viewModel ->
        SideEffect {
            setCallbacks(viewModel, navController, activity, onSummaryAvailable, summaryProvider)
        }
    }
}

/**
 * Installs a fresh VoucherListCallbacks as the ViewModel's delegate, overwriting any earlier one.
 */
private fun setCallbacks(
    viewModel: MyRewardsListViewModel,
    navController: NavHostController,
    activity: FragmentActivity,
    onSummaryAvailable: (DigitalVoucherSummaryResponse) -> Unit,
    summary: () -> DigitalVoucherSummaryResponse
) {
    viewModel.delegate =
        VoucherListCallbacks(
            navController,
            activity,
            onSummaryAvailable,
            summary
        )
}

/**
 * Resolves the lounge pass ViewModel from the back stack entry's arguments; a missing
 * "voucherIndex" or "selectedVoucherIndex" reads as -1, and a missing or unrecognised
 * "voucherSection" defaults to LoungePasses. The key is null, so one instance is shared per owner,
 * and the voucher list computed here is used only when that instance is first created.
 */
@Composable
internal fun getLoungePassesViewModel(
    activity: FragmentActivity,
    navController: NavHostController,
    entry: NavBackStackEntry,
    response: DigitalVoucherSummaryResponse,
    onQrCodesClaimed: (ClaimVoucherResponse) -> Unit = {},
    onSummaryStale: () -> Unit = {}
): LoungePassViewModel {
    val voucherIndex = entry.arguments?.getInt("voucherIndex", -1) ?: -1
    val section: RewardsSection = entry.arguments?.getString("voucherSection")
        ?.let { RewardsSection.fromName(it) } ?: RewardsSection.LoungePasses
    val selectedVoucherIndex = entry.arguments?.getInt("selectedVoucherIndex", -1) ?: -1

    // Picks the group's vouchers, narrows them to the selected one if any, fills default
    // beneficiary info for shared passes, and puts the member's name into the eligibility text.
    val selectedVouchers = response.selectVouchers(section, voucherIndex)
    val dependencies = localAppDependencies.current
    val memberName = dependencies.getMemberFullName()

    val vouchers =
        selectedVouchers
            .prepareVouchers(selectedVoucherIndex, section, memberName)

    // A specific voucher was asked for but could not be found, for example selectedVoucherIndex 2
    // on a two-voucher group, so the screen leaves once; LaunchedEffect(Unit) keeps recompositions
    // from navigating up again.
    if (selectedVoucherIndex != -1 && vouchers.isEmpty()) {
        LaunchedEffect(Unit) { navController.navigateUp() }
    }

    val delegate =
        createLoungePassShareCallbacks(activity, navController, onQrCodesClaimed, onSummaryStale)
    val factory =
        LoungePassViewModel.LoungePassViewModelFactory(
            application = activity.application,
            dependencies = dependencies,
            loungePasses = vouchers,
            voucherSection = section,
            delegate = delegate,
        )
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    return viewModel(
        modelClass = LoungePassViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras,
    )
}

/**
 * Returns the vouchers of the group at voucherIndex in the chosen section. An index of -1, an
 * index out of range, or any section other than LoungePasses and SharedPasses all yield an empty
 * list rather than null.
 */
private fun DigitalVoucherSummaryResponse.selectVouchers(
    section: RewardsSection,
    voucherIndex: Int
): List<Voucher> {
    if (voucherIndex == -1) return emptyList()
    return when (section) {
        RewardsSection.LoungePasses -> loungePasses.getOrNull(voucherIndex)?.voucherList
        RewardsSection.SharedPasses -> sharedLoungePasses.getOrNull(voucherIndex)?.voucherList
        else -> null
    }.orEmpty()
}

/**
 * With selectedVoucherIndex of -1 the whole list is kept; otherwise the result has one voucher, or
 * none when the index is out of range. The section transform runs before the name substitution, so
 * shared passes always reach applyMemberName with beneficiary info present.
 */
private fun List<Voucher>.prepareVouchers(
    selectedVoucherIndex: Int,
    section: RewardsSection,
    memberName: String?
): List<Voucher> =
    (if (selectedVoucherIndex != -1) {
        listOfNotNull(getOrNull(selectedVoucherIndex))
    } else {
        this
    }).map { voucher ->
        when (section) {
            RewardsSection.SharedPasses -> voucher.withDefaultBeneficiary()
            else -> voucher
        }
    }.map { voucher -> voucher.applyMemberName(memberName) }

/**
 * Replaces a null voucherBeneficiaryInfo with a default-constructed one and leaves a present value
 * untouched.
 */
private fun Voucher.withDefaultBeneficiary(): Voucher =
    copy(voucherBeneficiaryInfo = voucherBeneficiaryInfo ?: VoucherBeneficiaryInfo())

/**
 * Joins family name then given name with a space, skipping nulls. A family name "Chan" with no
 * given name gives "Chan", and a null or blank result becomes null, so applyMemberName leaves the
 * text alone.
 */
private fun AppDependencies.getMemberFullName(): String? {
    return profileManager.getProfile()
        ?.customerRecord
        ?.memberName
        ?.let {
            listOfNotNull(it.familyName, it.givenName).joinToString(" ").trim()
        }?.takeIf(String::isNotBlank)
}

/**
 * Substitutes every "{{memberName}}" placeholder in whoCanUse. "Only {{memberName}}" with "Chan
 * Tai" becomes "Only Chan Tai". The same instance is returned when the name or text is null or
 * blank, or when the placeholder is absent.
 */
private fun Voucher.applyMemberName(memberName: String?): Voucher {
    val newWhoCanUse = voucherEligibility.whoCanUse
    if (memberName.isNullOrBlank() || newWhoCanUse.isNullOrBlank()) return this

    return if (newWhoCanUse.contains("{{memberName}}")) {
        copy(
            voucherEligibility = voucherEligibility.copy(
                whoCanUse = newWhoCanUse.replace("{{memberName}}", memberName)
            )
        )
    } else {
        this
    }
}

/**
 * Builds the lounge pass delegate. Claim, share and cancel-share all report success through
 * onSummaryStale so the owner can refetch the summary; claim also passes its response to
 * onQrCodesClaimed first.
 */
private fun createLoungePassShareCallbacks(
    activity: FragmentActivity,
    navController: NavHostController,
    onQrCodesClaimed: (ClaimVoucherResponse) -> Unit,
    onSummaryStale: () -> Unit
): LoungePassViewModel.LoungePassDelegate = object : LoungePassViewModel.LoungePassDelegate {
    override fun onDismiss() {
        // Navigates up only while the lounge passes route is still the current destination;
        // otherwise the dismiss does nothing, so another screen already on top is never popped.
        if (navController.currentDestination?.route == RewardsNavRoute.loungePassesPattern()) {
            navController.navigateUp()
        }
    }

    // Sends one claim entry per QR text, all using the current locale; a missing session token is
    // sent as an empty string. The response is returned unchanged, and the callbacks run only on
    // Ok, claim callback before the stale notice.
    override suspend fun claimVouchers(qrTexts: List<QrText>): Result2<ClaimVoucherResponse, ApiServiceFailure> {
        val locale = AppLocaleUtils.getLocale(activity.applicationContext)
        val memberId = SessionStore.getMemberId(activity.applicationContext)
        val accessToken = SessionHandler.getCurrentToken()?.value ?: ""
        val requestedList = qrTexts.map { qr -> RequestedClaimVoucher(qr.entitlementId, qr.origin, locale) }
        val request = ClaimVoucherRequest(requestedList)
        val response = DigitalVoucherApi.claimVoucher(activity.applicationContext, memberId, accessToken, request)
        if (response is Ok) {
            onQrCodesClaimed(response.value)
            onSummaryStale()
        }
        return response
    }

    override fun onSharePass(voucher: Voucher) {
        val fragment = LoungePassShareLayerFragment.newInstance(voucher)
        val shareSheet = LoungePassShareSheet.createShareSheet(
            activity,
            fragment,
            getLocalizedString("newLoungePass.shareSheet.header"),
            getLocalizedString("newLoungePass.shareSheet.cancelButton")
        ) {
            // Runs when the share sheet closes. Only a completed share marks the summary stale and
            // pops back to the rewards route, keeping that route on the stack because inclusive is
            // false; a cancelled sheet leaves navigation where it is.
            if (fragment.isShared()) {
                onSummaryStale()
                navController.popBackStack(
                    route = RewardsNavRoute.NAV_REWARDS.routeOf(),
                    inclusive = false,
                    saveState = false
                )
            }
        }
        // The tag is the key under which the fragment manager keeps this bottom sheet.
        shareSheet.show(activity.supportFragmentManager, "LOUNGE_PASS_SHARE_BOTTOM_SHEET")
    }

    // Cancels a share for one entitlement. On Ok it marks the summary stale and pops back to the
    // rewards route (not inclusive, state not saved); on failure nothing moves and the error is
    // returned to the ViewModel.
    override suspend fun cancelShare(
        entitlementId: String,
        origin: String
    ): Result2<CancelShareVoucherResponse, ApiServiceFailure> {
        val locale = AppLocaleUtils.getLocale(activity.applicationContext)
        val memberId = SessionStore.getMemberId(activity.applicationContext)
        val accessToken = SessionHandler.getCurrentToken()?.value ?: ""

        val request = CancelShareVoucherRequest(
            entitlementId = entitlementId,
            origin = origin,
            locale = locale
        )
        val response = DigitalVoucherApi.cancelShareVoucher(activity.applicationContext, memberId, accessToken, request)
        if (response is Ok) {
            onSummaryStale()
            navController.popBackStack(RewardsNavRoute.NAV_REWARDS.routeOf(), false, false)
        }
        return response
    }
}

/**
 * Resolves the nomination success ViewModel with a null key, so one instance is shared per owner.
 */
@Composable
internal fun getNominationSuccessViewModel(
    activity: FragmentActivity,
    navController: NavHostController,
    membershipType: MembershipType,
    nomineeFullName: String? = null,
    statusEndDate: String?
): NominationSuccessViewModel {
    val dependencies = localAppDependencies.current
    val factory =
        NominationSuccessViewModel.NominationSuccessViewModelFactory(
            application = activity.application,
            dependencies = dependencies,
            membershipType = membershipType,
            nomineeFullName = nomineeFullName,
            complimentaryStatusEndDate = statusEndDate,
            delegate = object : NominationSuccessViewModel.NominationSuccessListener {
                // When the activity was opened with a non-empty complimentary-flow source extra,
                // closing finishes the whole activity instead of walking the back stack.
                override fun onClose() {
                    val fromInbox = activity.intent.getStringExtra(
                        "ARGUMENT_COMPLEMENTARY_FLOW_SOURCE_PAGE"
                    )
                    if (!fromInbox.isNullOrEmpty()) {
                        activity.finish()
                        return
                    }

                    // popBackStack returns false when the rewards route is not on the back stack,
                    // for example when this flow was the entry point; in that case the activity is
                    // finished so the close always leaves the screen.
                    val popped = navController.popBackStack(
                        route = RewardsNavRoute.NAV_REWARDS.routeOf(),
                        inclusive = false,
                        saveState = false
                    )
                    if (!popped) {
                        activity.finish()
                    }
                }
            }
        )
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    return viewModel(
        modelClass = NominationSuccessViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

/**
 * Resolves the complimentary landing ViewModel. A DIAMOND or GOLD type selects a group from the
 * elite privileges; any other case takes the "others" group at voucherIndex, which is null for -1
 * or an out-of-range index. Without a type, the tier is worked out from the chosen group.
 */
@Composable
internal fun getComplimentaryViewModel(
    activity: FragmentActivity,
    navController: NavHostController,
    entry: NavBackStackEntry,
    response: DigitalVoucherSummaryResponse,
    membershipType: MembershipType? = null
): MyRewardsViewModel {
    val context = activity.applicationContext
    val memberId = SessionStore.getMemberId(context)

    // With a membership type, prefer this member's cached summary; otherwise use the one passed in.
    val summary = (if (membershipType != null) RewardsSummaryCache.getRewardsSummary(memberId) else null) ?: response
    val voucherIndex = entry.arguments?.getInt("voucherIndex", -1) ?: -1
    val statusEndDate = entry.arguments?.getString("complimentaryStatusEndDate")
    val othersFallback = summary.others.getOrNull(voucherIndex)
    val voucherGroup = if (membershipType == MembershipType.DIAMOND || membershipType == MembershipType.GOLD) {
        findEliteVoucherGroup(summary, membershipType)
    } else othersFallback

    val effectiveMembershipType = membershipType
        ?: DiamondVoucherChecker.resolveTier(voucherGroup)
    val vouchers = voucherGroup?.voucherList.orEmpty()
    // The key combines the tier, the group's position, the voucher count and the summary's service
    // time, so a changed summary creates a new instance instead of reusing one built from older
    // data. The position is the elite index if found, otherwise the index in others, or -1. Tier
    // DIAMOND, elite index 0, three vouchers and service time T give
    // "complimentary-landing-DIAMOND-0-3-T".
    val key = "complimentary-landing-${effectiveMembershipType.name}-${summary.eliteMembershipPrivileges.indexOf(voucherGroup).takeIf { it >= 0 } ?: summary.others.indexOf(voucherGroup) }-${vouchers.size}-${summary.serviceTime.orEmpty()}"
    val dependencies = localAppDependencies.current
    val factory =
        MyRewardsViewModel.MyRewardsViewModelFactory(
            application = activity.application,
            dependencies = dependencies,
            complimentaryType = effectiveMembershipType,
            complimentaryList = vouchers,
            complimentaryStatusEndDate = statusEndDate,
            delegate = object : MyRewardsViewModel.MyRewardsDelegate {
                // Falls back to finishing the activity when there is nothing to navigate up to.
                override fun onDismissed() {
                    val popped = navController.navigateUp()
                    if (!popped) {
                        activity.finish()
                    }
                }

                override fun onGoldNominate(
                    statusEndDate: String,
                    entitlementId: String,
                    signature: String
                ) {
                    navController.navigate(
                        RewardsNavRoute.complimentaryGoldFormUrl(
                            entitlementId,
                            statusEndDate,
                            signature
                        )
                    )
                }

                override fun onDiamondNominate(
                    statusEndDate: String,
                    entitlementId: String,
                    signature: String
                ) {
                    // The diamond preview is opened with blank nominee fields and a fixed
                    // "DIAMOND" type; only the entitlement, the formatted end date and the
                    // signature carry data.
                    navController.navigate(
                        RewardsNavRoute.previewUrl(
                            familyName = "",
                            givenName = "",
                            membershipNumber = "",
                            membershipType = "DIAMOND",
                            entitlementId = entitlementId,
                            complimentaryStatusEndDate = com.jallenex.cxmobile.lrp_profile_aos.utils.FormatUtils.formatDate(statusEndDate),
                            signature = signature
                        )
                    )
                }
            }
        )
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    return viewModel(
        modelClass = MyRewardsViewModel::class,
        viewModelStoreOwner = owner,
        key = key,
        factory = factory,
        extras = extras,
    )
}

/**
 * Only DIAMOND and GOLD are accepted; any other type throws, and the sole caller passes only those
 * two. Diamond groups are matched by DiamondVoucherChecker, gold groups by complimentaryType equal
 * to GOLD's value ignoring case.
 */
private fun findEliteVoucherGroup(
    summary: DigitalVoucherSummaryResponse,
    membershipType: MembershipType
): VoucherGroup? {
    val candidates = when (membershipType) {
        MembershipType.DIAMOND -> summary.eliteMembershipPrivileges.filter {
            DiamondVoucherChecker.isAnyDiamond(it)
        }

        MembershipType.GOLD -> {
            summary.eliteMembershipPrivileges.filter {
                it.complimentaryType.equals(MembershipType.GOLD.value, ignoreCase = true)
            }
        }

        else -> throw NoWhenBranchMatchedException()
    }
    // Prefers the first matching group that has vouchers, then the first match at all, and gives
    // null when nothing matches.
    return candidates.firstOrNull { it.voucherList.isNotEmpty() } ?: candidates.firstOrNull()
}

/**
 * Resolves the companion nomination ViewModel for both the diamond upgrade and the gold
 * confirmation steps; a null nominee number is passed as an empty string. The key is null, so one
 * instance is shared per owner.
 */
@Composable
internal fun getComplimentaryDiamondUpgradeViewModel(
    activity: FragmentActivity,
    navController: NavHostController,
    membershipType: MembershipType,
    entitlementId: String,
    signature: String,
    nomineeFamilyName: String,
    nomineeGivenName: String,
    nomineeNumber: String? = null,
    statusEndDate: String,
    referenceId: String? = null,
    onNominationSuccess: () -> Unit = {}
): CompanionNominationViewModel {
    val dependencies = localAppDependencies.current
    val factory =
        CompanionNominationViewModel.CompanionNominationViewModelFactory(
            application = activity.application,
            dependencies = dependencies,
            membershipType = membershipType,
            entitlementId = entitlementId,
            signature = signature,
            familyName = nomineeFamilyName,
            givenName = nomineeGivenName,
            membershipNumber = nomineeNumber.orEmpty(),
            statusUntilDate = statusEndDate,
            referenceId = referenceId,
            delegate = object : CompanionNominationViewModel.CompanionNominationDelegate {
                override fun onBack() {
                    val popped = navController.navigateUp()
                    if (!popped) {
                        activity.finish()
                    }
                }

                // Sends only the entitlement and signature with the current locale. A body with
                // success false becomes an ErrResult whose message is "code: message" from the
                // first error; codes "E1" with no message give "E1: ", and no errors at all give
                // ": ".
                override suspend fun requestDiamondUpgrade(
                    entitlementId: String,
                    signature: String,
                    nomineeNumber: String
                ): Result2<Unit, ApiServiceFailure> {
                    val locale = AppLocaleUtils.getLocale(activity.applicationContext)
                    val request = ConfirmComplimentaryDiamondRequest(
                        entitlementId = entitlementId,
                        signature = signature
                    )
                    val result = ComplimentaryApiService.confirmComplimentaryDiamond(
                        activity.applicationContext,
                        locale,
                        request
                    )
                    if (result is Ok) {
                        return if (result.value.success) {
                            Ok(Unit)
                        } else {
                            val firstError = result.value.errors?.firstOrNull()
                            ErrResult(
                                ApiServiceFailure.createFromThrowable(
                                    Throwable(
                                        "${firstError?.code ?: ""}: ${firstError?.message ?: ""}"
                                    )
                                )
                            )
                        }
                    }
                    // Transport failures pass their ApiServiceFailure through unchanged; the throw
                    // below is reached only if the result is neither Ok nor ErrResult.
                    if (result is ErrResult) {
                        return ErrResult(result.error)
                    }
                    throw NoWhenBranchMatchedException()
                }

                override suspend fun requestGoldNomination(
                    entitlementId: String,
                    complimentaryType: String,
                    nomineeNumber: String,
                    nomineeFamilyName: String,
                    nomineeGivenName: String,
                    referenceId: String?
                ): Result2<Unit, ApiServiceFailure> {
                    return confirmComplimentaryGold(
                        activity,
                        referenceId,
                        entitlementId,
                        complimentaryType,
                        nomineeNumber,
                        nomineeFamilyName,
                        nomineeGivenName
                    )
                }

                // The caller's success callback runs before navigating to the success screen,
                // which receives the tier name, the nominee's full name and the end date as route
                // arguments.
                override fun onNominationSucceeded(
                    nomineeFullName: String,
                    statusEndDate: String
                ) {
                    onNominationSuccess()
                    navController.navigate(
                        RewardsNavRoute.nominationSuccessUrl(
                            membershipType = membershipType.name,
                            nomineeFullName = nomineeFullName,
                            complimentaryStatusEndDate = statusEndDate
                        )
                    )
                }
            }
        )

    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    return viewModel(
        modelClass = CompanionNominationViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras
    )
}

/**
 * Resolves the gold nominee form ViewModel from route arguments; each missing argument becomes an
 * empty string, not null. The key is null, so one instance is shared per owner.
 */
@Composable
internal fun getComplimentaryGoldViewModel(
    activity: FragmentActivity,
    navController: NavHostController,
    entry: NavBackStackEntry
): NomineeViewModel {
    val entitlementId = entry.arguments?.getString("entitlementId").orEmpty()
    val signature = entry.arguments?.getString("signature").orEmpty()
    val complimentaryStatusEndDate = entry.arguments?.getString("complimentaryStatusEndDate").orEmpty()
    val dependencies = localAppDependencies.current
    val factory =
        NomineeViewModel.NomineeViewModelFactory(
            application = activity.application,
            dependencies = dependencies,
            passID = entitlementId,
            signature = signature,
            statusEndDate = complimentaryStatusEndDate,
            delegate = object : NomineeViewModel.NomineeActions {
                override fun onDismiss() {
                    val poppedToProfile = navController.navigateUp()
                    if (!poppedToProfile) {
                        activity.finish()
                    }
                }

                // Validates the nominee with the session's member id, token and locale. A
                // non-empty referenceId is success. An Ok body with an empty referenceId becomes a
                // Business failure carrying the first error's code and message, either of which
                // may be null. A transport error is wrapped as a Service failure.
                override suspend fun verifyNominee(
                    entitlementId: String,
                    signature: String,
                    nomineeNumber: String,
                    nomineeFamilyName: String,
                    nomineeGivenName: String
                ): Result2<String, NomineeViewModel.NomineeFailure> {
                    val context = activity.applicationContext
                    val memberId = SessionStore.getMemberId(context)
                    val accessToken = SessionHandler.getCurrentToken()?.value.orEmpty()
                    val locale = AppLocaleUtils.getLocale(context)

                    val request = ValidateComplimentaryRequest(
                        entitlementId = entitlementId,
                        signature = signature,
                        nomineeNumber = nomineeNumber,
                        nomineeFamilyName = nomineeFamilyName,
                        nomineeGivenName = nomineeGivenName
                    )
                    val response = ComplimentaryApiService.validateComplimentary(
                        context = context,
                        memberId = memberId,
                        accessToken = accessToken,
                        locale = locale,
                        requestBody = request
                    )
                    if (response is Ok) {
                        val referenceId = response.value.referenceId
                        return if (referenceId.isNotEmpty()) {
                            Ok(referenceId)
                        } else {
                            val firstError = response.value.errors?.firstOrNull()
                            ErrResult(
                                NomineeViewModel.NomineeFailure.Business(
                                    code = firstError?.code,
                                    message = firstError?.message
                                )
                            )
                        }
                    }
                    if (response is ErrResult) {
                        return ErrResult(NomineeViewModel.NomineeFailure.Service(response.error))
                    }
                    throw NoWhenBranchMatchedException()
                }

                // Moves to the preview screen as a GOLD nomination, passing on the reference id
                // from validation, which may be null.
                override fun onNomineeSubmitted(
                    familyName: String,
                    givenName: String,
                    membershipNumber: String,
                    entitlementId: String,
                    complimentaryStatusEndDate: String,
                    referenceId: String?
                ) {
                    navController.navigate(
                        RewardsNavRoute.previewUrl(
                            familyName = familyName,
                            givenName = givenName,
                            membershipNumber = membershipNumber,
                            membershipType = "GOLD",
                            entitlementId = entitlementId,
                            complimentaryStatusEndDate = complimentaryStatusEndDate,
                            referenceId = referenceId
                        )
                    )
                }
            }
        )

    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    return viewModel(
        modelClass = NomineeViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = factory,
        extras = extras,
    )
}

/**
 * Confirms a gold nomination by one of two calls. With the day-2 flag off, or with no reference
 * id, it sends the full nominee details to confirmComplimentary. Otherwise it sends only the
 * reference id to confirmComplimentaryGold. Both paths turn success false into an ErrResult with
 * the first error's "code: message" and pass transport errors through.
 */
private suspend fun confirmComplimentaryGold(
    activity: Activity,
    referenceId: String?,
    entitlementId: String,
    complimentaryType: String,
    nomineeNumber: String,
    nomineeFamilyName: String,
    nomineeGivenName: String
): Result2<Unit, ApiServiceFailure> {
    val locale = AppLocaleUtils.getLocale(activity.applicationContext)
    if (!LrpProfileUtils.isGoldNominationDay2Enabled() || referenceId.isNullOrEmpty()) {
        val memberId = SessionStore.getMemberId(activity.applicationContext)
        val accessToken = SessionHandler.getCurrentToken()?.value.orEmpty()
        val response = ComplimentaryApiService.confirmComplimentary(
            activity.applicationContext,
            memberId,
            accessToken,
            entitlementId,
            complimentaryType,
            nomineeNumber,
            nomineeFamilyName,
            nomineeGivenName,
            locale
        )
        if (response is Ok) {
            return if (response.value.success) {
                Ok(Unit)
            } else {
                val firstError = response.value.errors?.firstOrNull()
                ErrResult(
                    ApiServiceFailure.createFromThrowable(
                        Throwable("${firstError?.code ?: ""}: ${firstError?.message ?: ""}")
                    )
                )
            }
        }
        if (response is ErrResult) {
            return ErrResult(response.error)
        }
        throw NoWhenBranchMatchedException()
    }

    val request = ConfirmComplimentaryGoldRequest(referenceId = referenceId)
    val response = ComplimentaryApiService.confirmComplimentaryGold(
        activity.applicationContext,
        locale,
        request
    )
    if (response is Ok) {
        return if (response.value.success) {
            Ok(Unit)
        } else {
            val firstError = response.value.errors?.firstOrNull()
            ErrResult(
                ApiServiceFailure.createFromThrowable(
                    Throwable("${firstError?.code ?: ""}: ${firstError?.message ?: ""}")
                )
            )
        }
    }
    if (response is ErrResult) {
        return ErrResult(response.error)
    }
    throw NoWhenBranchMatchedException()
}
