/*
 * Carries one member lifestyle entry as three required, non-null strings, with equality and copy
 * from the data class.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import java.io.Serializable

data class MemberLifestyleRecord(
  val lifestyleCategoryCode: String,
  val lifestyleCode: String,
  val lifestyleDescription: String
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 1353255226555501718L
  }
}
