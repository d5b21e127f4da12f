/*
 * A header that carries an optional title and a flag for showing the above-title area.
 */
package com.jallenex.cxmobile.lrp.viewmodel

data class HeaderState(
    val showAboveTitle: Boolean,
    val title: String?,
)
