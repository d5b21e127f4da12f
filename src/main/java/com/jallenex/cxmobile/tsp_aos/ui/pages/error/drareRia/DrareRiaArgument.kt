/*
 * Both fields have defaults, so DrareRiaArgument() carries no request and canBack false.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.drareRia

import app.retrieve.RetrieveOrderRequest

data class DrareRiaArgument(
    val requestModel: RetrieveOrderRequest? = null,
    val canBack: Boolean = false
)
