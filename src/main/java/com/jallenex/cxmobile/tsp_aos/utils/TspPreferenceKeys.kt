/*
 * Names the PREF_TSP preference file and its keys, and picks the key under which recent searches
 * are stored, so each member and all guests keep separate lists.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import android.content.Context
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import app.login.SessionStore

object TspPreferenceKeys {
    private const val RECENT_SEARCHES_GUEST = "RECENT_SEARCHES_GUEST"
    const val RECENT_SEARCHES = "RECENT_SEARCHES"
    const val PREF_TSP = "PREF_TSP"
    const val KR_CONSENT_SHOWN = "KR_CONSENT_SHOWN"

    /**
     * Returns the preferences key for recent searches:
     * - If member and memberNumber is not empty -> sha256Hex of memberNumber
     * - Otherwise -> "RECENT_SEARCHES_GUEST"
     */
    fun getRecentSearchesKey(context: Context): String {
        val isMember = SessionStore.isMember(context)
        if (isMember) {
            // A member with no cached profile, or an empty member number, falls through to the
            // shared guest key.
            val memberNumber =
                LrpMemberAccountDetailProvider.getCachedModel(context)?.profile?.customerRecord?.memberNumber.orEmpty()
            if (memberNumber.isNotEmpty()) {
                // The stored key is memberNumber.sha256Hex(), not the number itself.
                return memberNumber.sha256Hex()
            }
        }
        return RECENT_SEARCHES_GUEST
    }
}
