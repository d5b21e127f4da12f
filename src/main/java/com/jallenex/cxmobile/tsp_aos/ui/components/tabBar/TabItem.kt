/*
 * Describes one tab: an id, an optional accessibility description, and a role that defaults to
 * Button.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.tabBar

import androidx.compose.ui.semantics.Role

class TabItem(
    val id: String = "",
    val contentDescription: String? = null,
    val role: Role = Role.Button
)
