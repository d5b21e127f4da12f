/*
 * Nine mutable text fields that all have defaults, so an instance can be made without arguments
 * and then set field by field.
 */
package com.jallenex.mobile.uicomponent.homeScreen

data class ContentModel(
    var crit: String = "",
    var ncpDesc: String = "",
    var ncpCta: String = "",
    var ncpToggle: String = "",
    var ncpImage: String = "",
    var destType: String = "",
    var appPage: String = "",
    var url: String = "",
    var description: String = ""
)
