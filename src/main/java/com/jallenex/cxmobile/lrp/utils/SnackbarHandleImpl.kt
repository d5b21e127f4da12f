/*
 * Wraps a shown CxLrpSnackbar so that callers receive it only as an LrpMarker.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar

class SnackbarHandleImpl(private val snackbar: CxLrpSnackbar): LrpMarker
