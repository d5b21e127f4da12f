/*
 * Reads the result of a guardian contact update from JSON.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.updateGuardian

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so replies lacking either key still parse.
 */
data class UpdateGuardianContactResponse(@SerializedName("errors")val errors : List<LrpError>?,
                                         @SerializedName("guardianMobileVerifiedIndicator")val guardianMobileVerifiedIndicator : String?)
