/*
 * Collects profile helpers: locale lookup, null-safe reads from the member account detail, a
 * per-member visit counter and feature toggles. Each is* toggle fetches two localized strings by
 * key and passes them to isToggleEnabled, which picks one based on LrpInfoManager's app channel.
 * incrementVisitedTransactions depends on getVisitedTransactionStore for both the storage and the
 * key.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import app.login.SessionStore
import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.utils.AppLocaleUtils
import localization.LocalizedStrings
import java.util.Locale

object LrpProfileUtils {
    const val MEMBER_TYPE_AM = "AM"
    const val MEMBER_TYPE_RU = "RU"
    const val MEMBER_TYPE_MPO = "MPO"

    const val KEY_PROFILE_NUMBER_OF_VISITED_PROFILE_TRANSACTIONS = "KEY_PROFILE_NUMBER_OF_VISITED_PROFILE_TRANSACTIONS"

    private const val LOCALIZED_TEXT_TOGGLE_ON = "TRUE"

    /**
     * The stored locale may use underscores, which language tags do not allow, so they are turned
     * into hyphens first. If the tag yields no language, the device default is used.
     */
    fun getLocale(): Locale =
        Locale.forLanguageTag(AppLocaleUtils.getLocale(CoreMultiDexApplication.getInstance()).replace("_", "-")).run {
            if (language.isNotEmpty()) this else Locale.getDefault()
        }

    /**
     * Both getters return "" when any link in the chain is null.
     */
    fun getGivenName(accountDetail: LrpMemberAccountDetailResponseDataModel?): String =
        accountDetail?.profile?.customerRecord?.memberName?.givenName ?: ""
    fun getTierCode(accountDetail: LrpMemberAccountDetailResponseDataModel?): String =
        accountDetail?.profile?.customerRecord?.tierCode ?: ""

    fun incrementVisitedTransactions() {
        getVisitedTransactionStore().let { (store, key) ->
            val visitedTimes: Int = (store.load(key, Int::class.java) as? Int) ?: 0
            store.save(key, visitedTimes + 1)
        }
    }
    /**
     * The toggle methods from here on differ only in the localized keys they read.
     */
    fun isProjectAltoEnabled() =
        isToggleEnabled(
            tlToggle = LocalizedStrings.getLocalizedString("profile.projectAlto.toggleTL"),
            lsToggle = LocalizedStrings.getLocalizedString("profile.projectAlto.toggleLS")
        )

    fun isDmOnboardingEnabled() =
        isToggleEnabled(
            tlToggle = LocalizedStrings.getLocalizedString("general.dmTracker.onboardingScreen.toggleTL"),
            lsToggle = LocalizedStrings.getLocalizedString("general.dmTracker.onboardingScreen.toggleLS")
        )

    fun isDmTrackerEnabled() =
        isToggleEnabled(
            tlToggle = LocalizedStrings.getLocalizedString("general.dmTracker.toggleTL"),
            lsToggle = LocalizedStrings.getLocalizedString("general.dmTracker.toggleLS")
        )

    fun isGoldNominationDay2Enabled() =
        isToggleEnabled(
            tlToggle = LocalizedStrings.getLocalizedString("general.complimentaryGoldNominationDay2.toggleTL"),
            lsToggle = LocalizedStrings.getLocalizedString("general.complimentaryGoldNominationDay2.toggleLS")
        )

    fun isGoldNominationEnabled() =
        isToggleEnabled(
            tlToggle = LocalizedStrings.getLocalizedString("general.complimentaryGoldNomination.toggleTL"),
            lsToggle = LocalizedStrings.getLocalizedString("general.complimentaryGoldNomination.toggleLS")
        )

    fun isMellaNiaEnabled() =
        isToggleEnabled(
            tlToggle = LocalizedStrings.getLocalizedString("profile.projectAlto.mellaNia.toggleTL"),
            lsToggle = LocalizedStrings.getLocalizedString("profile.projectAlto.mellaNia.toggleLS")
        )

    fun isYtdOnboardingEnabled() =
        isToggleEnabled(
            tlToggle = LocalizedStrings.getLocalizedString("general.mellaNia.onboardingScreen.toggleTL"),
            lsToggle = LocalizedStrings.getLocalizedString("general.mellaNia.onboardingScreen.toggleLS")
        )

    /**
     * The key is the constant with the member id appended, so each member keeps a separate count.
     * A new storage object is built on every call.
     */
    fun getVisitedTransactionStore(): Pair<PersistentStorage, String> =
        CoreMultiDexApplication.getInstance().let { context ->
            PersistentStorage(
                context, StorageType.SHARE_PREFERENCE,
                DefaultEncryptionConfig(true)
            ) to KEY_PROFILE_NUMBER_OF_VISITED_PROFILE_TRANSACTIONS + SessionStore.getMemberId(context)
        }

    /**
     * A feature is on only when the localized flag for the current app channel equals "TRUE"
     * exactly. "APP" checks the TL flag and "AMAPP" checks the LS flag; any other channel is
     * always off.
     */
    fun isToggleEnabled(tlToggle: String, lsToggle: String): Boolean =
        LrpInfoManager.getAppChannel().let { appEnv ->
            val isTransitAmApp = appEnv == "APP"
            // Example: channel "AMAPP" with lsToggle "true" is off, because the comparison with
            // "TRUE" is case-sensitive and tlToggle is ignored.
            val isLionSquareApp = appEnv == "AMAPP"
            (isTransitAmApp && tlToggle == LOCALIZED_TEXT_TOGGLE_ON)
                    || (isLionSquareApp && lsToggle == LOCALIZED_TEXT_TOGGLE_ON)
        }
}
