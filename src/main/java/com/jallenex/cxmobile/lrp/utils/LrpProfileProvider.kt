/*
 * Adapts LrpMemberAccountDetailProvider to ProfileManager by returning the profile of the account
 * detail for the given context, or null when the detail or its profile is absent.
 */
package com.jallenex.cxmobile.lrp.utils

import android.content.Context

import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider

class LrpProfileProvider(private val context: Context) : ProfileManager {
    override fun getProfile(): Profile? {
        return LrpMemberAccountDetailProvider.getMemberAccountDetail(context)?.profile
    }
}
