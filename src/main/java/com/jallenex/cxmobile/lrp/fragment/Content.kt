/*
 * Immutable set of texts for one screen: header, description, checkbox labels, error and button.
 */
package com.jallenex.cxmobile.lrp.fragment

data class Content(
    val header: String,
    val description: String,
    val checkboxTexts: List<String>,
    val errorText: String,
    val buttonText: String
)
