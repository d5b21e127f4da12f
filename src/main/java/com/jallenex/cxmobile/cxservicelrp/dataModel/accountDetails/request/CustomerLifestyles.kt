/*
 * Pairs a lifestyle category code with a lifestyle type; both are required non-null strings
 * without defaults.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request

import java.io.Serializable

data class CustomerLifestyles(
    val lifestyleCategoryCode: String,
    val lifestyleType: String
) : Serializable {
    companion object {
        private const val serialVersionUID = -1026705979806475406L
    }
}
