/*
 * Holds a bottom bar button's label, optional click handler and loading flag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

data class BottomBarButton(
  val text: String,
  val onClick: (() -> Unit)? = null,
  val isLoading: Boolean = false,
)
