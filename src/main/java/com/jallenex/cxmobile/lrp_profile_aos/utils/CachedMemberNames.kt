/*
 * Looks up the signed-in user's first and last names. For a logged-in member they come from the
 * account detail held by LrpMemberAccountDetailProvider. A logged-in non-member gets them from
 * ProfileCacheHelper's cache. A logged-out user gets an empty string.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import app.login.SessionStore
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.core.CoreMultiDexApplication

object CachedMemberNames {
    fun getCachedFirstName() =
        CoreMultiDexApplication.getInstance().let { context ->
            if (SessionStore.isLoggedIn(context))
                // The member check runs only after the login check passes. A missing account
                // detail still yields "" because getGivenName handles null.
                if (SessionStore.isMember(context))
                    LrpProfileUtils.getGivenName(LrpMemberAccountDetailProvider.getAccountDetail(context))
                else
                    ProfileCacheHelper.getOrCreateCache(context).givenName.orEmpty()
            else
                ""
        }

    fun getCachedLastName() =
        CoreMultiDexApplication.getInstance().let { context ->
            if (SessionStore.isLoggedIn(context))
                if (SessionStore.isMember(context))
                    // getFamilyName is the extension from TierIconKt. The safe call plus orEmpty
                    // turn a missing account detail into "".
                    LrpMemberAccountDetailProvider.getAccountDetail(context)?.getFamilyName().orEmpty()
                else
                    ProfileCacheHelper.getOrCreateCache(context).familyName.orEmpty()
            else
                ""
        }
}
