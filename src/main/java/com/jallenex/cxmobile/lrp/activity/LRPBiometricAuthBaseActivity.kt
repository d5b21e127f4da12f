/*
 * Adds no behaviour; it is an open common parent for biometric screens.
 */
package com.jallenex.cxmobile.lrp.activity

open class LRPBiometricAuthBaseActivity : LRPBaseActivity()
