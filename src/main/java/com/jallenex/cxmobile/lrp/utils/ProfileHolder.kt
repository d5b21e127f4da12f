/*
 * Holds one shared ProfileHolder, reached through instance, which keeps the latest member account
 * detail and one registered ProfileCallback. Registering replaces any earlier callback. setProfile
 * only stores the value and does not call the callback.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel

class ProfileHolder private constructor() {


private var profile: LrpMemberAccountDetailResponseDataModel? = null
var profileCallBack: ProfileCallback? = null


fun registerProfileCallBack(callBack: ProfileCallback) {
    this.profileCallBack = callBack
}

fun setProfile(profile: LrpMemberAccountDetailResponseDataModel?) {
    this.profile = profile
}

interface ProfileCallback {
    fun onProfileLoaded(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetailResponseDataModel)
}



object ProfileHolderSingleton {
    val holder = ProfileHolder()
}

companion object {
    val instance: ProfileHolder = ProfileHolderSingleton.holder
}

}
