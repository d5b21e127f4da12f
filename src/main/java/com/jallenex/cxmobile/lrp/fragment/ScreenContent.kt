package com.jallenex.cxmobile.lrp.fragment

/**
 * The string keys of a consent screen (see ConsentRegion): its header, description, the consent
 * lines to accept, the error shown when one is left unchecked, and the continue button.
 */
data class ScreenContent(
    val headerStringId: String,
    val descriptionStringId: String,
    val contentStringIds: List<String>,
    val descriptionErrorStringId: String,
    val continueCtaStringId: String
)
