/*
 * Supplies the member Profile to callers; the result may be null.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile

interface ProfileManager {
    fun getProfile(): Profile?
}
