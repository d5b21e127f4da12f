/*
 * Mutable box whose value starts as null and can be set later.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

class ValueHolder<T>(
    var value: T? = null
)
