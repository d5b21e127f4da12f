package com.lanvotro.instrument

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/*
 * Compose markers for session capture. ModifierStyleMapper.applySemantics reads the semantics
 * keys by name: "LanvoTroMask" masks the element's content, "LanvoTroEncrypt" sends it
 * encrypted.
 */

private val LanvoTroMask = SemanticsPropertyKey<Boolean>("LanvoTroMask")
private val LanvoTroEncrypt = SemanticsPropertyKey<Boolean>("LanvoTroEncrypt")

private var SemanticsPropertyReceiver.lanvoTroMaskFlag by LanvoTroMask
private var SemanticsPropertyReceiver.lanvoTroEncryptFlag by LanvoTroEncrypt

/** Masks this element's content in captured sessions. */
fun Modifier.lanvoTroMask(): Modifier = this.semantics { lanvoTroMaskFlag = true }

/** Sends this element's content encrypted in captured sessions. */
fun Modifier.lanvoTroEncrypt(): Modifier = this.semantics { lanvoTroEncryptFlag = true }
