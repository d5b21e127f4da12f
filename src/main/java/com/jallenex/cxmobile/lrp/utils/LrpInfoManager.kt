package com.jallenex.cxmobile.lrp.utils

import app.pages.LrpApplicationModel

class LrpInfoManager {
    companion object {
        const val TAG = "LrpInfoManager"
        /**
         * Defaults that apply until configure or the setters run; shared by every caller in the
         * process.
         */
        private var APP_CHANNEL = "APP"
        private var APP_VERSION = "10.4.0"
        private var APP_ENV = "dev"

        fun setAppEnv(appEnv : String) {
            APP_ENV = appEnv
        }

        fun getAppEnv(): String {
            return APP_ENV
        }

        val appChannel: String
            @JvmName("appChannelValue") get() = APP_CHANNEL

        var backToMmbHub: Boolean = false

        var entryPointFamilyName: String? = null

        var entryPointGivenName: String? = null

        var entryPointPNR: String? = null

        /**
         * Key and late sign-in flag change only together, through setFfpBookingKey and
         * clearFfpBooking.
         */
        var ffpBookingCompoundKey: String? = null
            private set

        var ffpLateSignIn: Boolean = false
            private set

        fun setAppVersion(appVersion : String) {
            APP_VERSION = appVersion
        }

        @JvmStatic
        @JvmOverloads
        fun setEntryPoint(
            pnr: String? = null,
            familyName: String? = null,
            givenName: String? = null,
            backToMmbHub: Boolean = false
        ) {
            // Every call overwrites all four fields, so omitted arguments reset earlier values to
            // null or false.
            this.entryPointPNR = pnr
            this.entryPointFamilyName = familyName
            this.entryPointGivenName = givenName
            this.backToMmbHub = backToMmbHub
        }

        @JvmStatic
        fun configure(config: LrpApplicationModel) {
            setAppChannel(config.name)
            setAppVersion(config.version)
            setAppEnv(config.env)
        }

        @JvmStatic
        fun setFfpBookingKey(bookingCompoundKey: String) {
            ffpLateSignIn = true
            ffpBookingCompoundKey = bookingCompoundKey
        }

        @JvmStatic
        fun clearFfpBooking() {
            ffpLateSignIn = false
            ffpBookingCompoundKey = null
        }

        fun getAppChannel(): String {
            return APP_CHANNEL
        }

        fun setAppChannel(channel: String) {
            APP_CHANNEL = channel
        }
    }
}
