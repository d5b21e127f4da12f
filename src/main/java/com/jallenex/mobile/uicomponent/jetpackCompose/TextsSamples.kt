/*
 * Sample composables calling Header1 to Header3 and Body1 to Body4 in order, each labelled with
 * its function's name.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.runtime.Composable

@Composable
fun headerSamples() {
    Header1(text = "Header 1")
    Header2(text = "Header 2")
    Header3(text = "Header 3")
}

@Composable
fun bodySamples() {
    Body1(text = "Body 1")
    Body2(text = "Body 2")
    Body3(text = "Body 3")
    Body4(text = "Body 4")
}
