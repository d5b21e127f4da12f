/*
 * Carries page content and routing fields between screens as a Serializable intent extra. Every
 * field defaults to an empty string, so a no-argument instance is valid.
 */
package com.jallenex.mobile.module.nativeContentPage

import java.io.Serializable

data class NativeContentPageDataModel(
    private val appBarTitle: String = "",
    val imageUrl: String = "",
    val subtitle: String = "",
    val title: String = "",
    val description: String = "",
    val cta: String = "",
    val btnUrl: String = "",
    val destType: String = "",
    val appPage: String = "",
    val pageName: String = ""
): Serializable
