/*
 * Content for one earning tip: text, call-to-action link and image, each defaulting to empty.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model.alto

data class EarnTipsModel(
    val title: String = "",
    val desc: String = "",
    val btnText: String = "",
    val url: String = "",
    val destinationType: String = "",
    val image: String = "",
)
