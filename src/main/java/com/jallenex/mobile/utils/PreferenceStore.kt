package com.jallenex.mobile.utils

/** The app's shared-preference store under the name some Kotlin callers use. */
typealias PreferenceStore = SharedPreferenceHelper
