/*
 * Serializable contract exposing a string primaryKey for each stored value.
 */
package com.jallenex.mobile.core.storage.localfile

import java.io.Serializable

interface PrimaryKeyed : Serializable {

    val primaryKey: String
}
