package com.jallenex.cxmobile.lrp.utils

/**
 * The app's channel, version, environment and sign-up entry point under the name some callers
 * import: the same class as LrpInfoManager.
 */
typealias EnvironmentConfig = LrpInfoManager
