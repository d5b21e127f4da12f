/*
 * Holds a radio group's title with optional lists of option labels and prefixes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

class RadioGroupOptions(
  val groupTitle: String,
  val radioLabel: List<String>?,
  val radioButtonPrefix: List<String>?
)
