package com.jallenex.mobile.uicomponent

import androidx.compose.ui.Alignment

/** Represents parent data for child to be placed in the container. */
internal data class ChildData(var alignment: Alignment? = null)
