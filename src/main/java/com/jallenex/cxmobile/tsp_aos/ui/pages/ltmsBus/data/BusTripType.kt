/*
 * Distinguishes a one-way bus trip from one with a return leg.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

enum class BusTripType {
  ONE_WAY,
  RETURN
}
