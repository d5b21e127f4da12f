/*
 * Content for the optional extra section: a header, radio options, extra checkbox items, and the
 * index of the radio option that carries those checkboxes.
 */
package com.jallenex.mobile.uicomponent.cxConsent

class ExtraPartContent (
    var needDivider: Boolean = true,
    var extraConsentHeaderContent: String = "",
    var radioButtonOption: MutableList<String> = mutableListOf(),
    var radioButtonWithCheckBox:Int = 0,
    var extraConsentCheckItem: MutableList<ConsentCheckItem> = mutableListOf()

        )
