/*
 * Names a feature by id, with the context to start it from and optional extras.
 */
package com.jallenex.mobile.core.navigation

import android.content.Context
import android.os.Bundle

data class FeatureDirection(val context: Context, val id: String) {
    var bundle: Bundle? = null
}
