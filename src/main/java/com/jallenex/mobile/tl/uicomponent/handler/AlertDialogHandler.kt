package com.jallenex.mobile.tl.uicomponent.handler

import android.content.Context

/**
 * The alert (retry) dialog builder some screens name: the same builder as [DialogFactory]; its one
 * button reaches the callback's onRetryClick and a cancel its onCancelClick.
 */
class AlertDialogHandler(context: Context) : DialogFactory(context)
