package com.jallenex.cxmobile.tsp_aos.utils

import app.login.SessionStore
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.getTierIcon
import com.jallenex.mobile.core.CoreMultiDexApplication
import kotlin.coroutines.cancellation.CancellationException

/**
 * Thread-safe cache for the session token
 */
object SessionTokenCache {
    /**
     * Volatile makes a write from refreshToken visible to readers on other threads without
     * locking.
     */
    @Volatile
    private var cachedToken: String? = null

    /**
     * Get cached token immediately (may be stale or null)
     */
    fun getCachedToken(): String? = cachedToken?.takeIf { it.isNotBlank() }

    /**
     * Clear the cached token
     */
    fun clearCachedToken() {
        cachedToken = null
    }

    /**
     * Get member number and tier icon from profile data
     */
    fun getMemberNumberAndPoints(): Pair<String?, Int?> {
        // The tier icon is looked up only when a tier is present; otherwise the second value is
        // null.
        val (memberNumber, tier) = getMemberInfo()
        return memberNumber to tier?.let { getTierIcon(it) }
    }

    /**
     * Get tier icon as integer
     */
    fun getPoints(): Int? = getMemberNumberAndPoints().second

    /**
     * Get tier string
     */
    fun getTier(): String? = getMemberInfo().second

    /**
     * Extract member number and tier from profile cache
     */
    fun getMemberInfo(): Pair<String?, String?> {
        val appContext = CoreMultiDexApplication.getInstance()
        // Both login and membership are required; any other state yields a pair of nulls.
        return if (SessionStore.isLoggedIn(appContext) && SessionStore.isMember(appContext)) {
            val accountDetail = LrpMemberAccountDetailProvider.getAccountDetail(appContext)
            val tier = LrpProfileUtils.getTierCode(accountDetail)
            // A missing member number becomes an empty string, not null.
            val memberCode = accountDetail?.profile?.customerRecord?.memberNumber.orEmpty()

            memberCode to tier
        } else {
            null to null
        }
    }

    suspend fun refreshToken(): String? {
        return try {
            // On failure the cache is left unchanged and null is returned.
            val freshToken = SessionHandler.refreshTokenSuspend().value
            cachedToken = freshToken
            freshToken
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
