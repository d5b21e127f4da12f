/*
 * Shared error value made of a code and a message, both required non-null strings.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.common

import java.io.Serializable

data class LrpError(
  val code: String,
  val message: String
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 1081671369531394776L
  }
}
