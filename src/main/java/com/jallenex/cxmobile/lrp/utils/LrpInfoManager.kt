package com.jallenex.cxmobile.lrp.utils

import android.content.Context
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

        val appChannel: String
            @JvmName("appChannelValue") get() = APP_CHANNEL

        var isBackToMmbHub: Boolean = false

        var entryPointFamilyName: String? = null

        var entryPointGivenName: String? = null

        var entryPointPNR: String? = null

        /**
         * Key and late sign-in flag change only together, through setFfpBookingKey and
         * clearFfpBooking.
         */
        var ffpBookingCompoundKey: String? = null
            private set

        var isFfpLateSignIn: Boolean = false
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
            this.isBackToMmbHub = backToMmbHub
        }

        @JvmStatic
        fun configure(config: LrpApplicationModel) {
            setAppChannel(config.name)
            setAppVersion(config.version)
            setAppEnv(config.env)
        }

        @JvmStatic
        fun setFfpBookingKey(bookingCompoundKey: String) {
            isFfpLateSignIn = true
            ffpBookingCompoundKey = bookingCompoundKey
        }

        @JvmStatic
        fun clearFfpBooking() {
            isFfpLateSignIn = false
            ffpBookingCompoundKey = null
        }

        /** The app info set at start-up (channel name with the tracking visitor and session ids). */
        var appInfo: LrpApplicationModel? = null
            private set

        /**
         * Keeps the start-up app info and takes its name as the channel; version and environment
         * keep their values (the model's other two fields carry the tracking ids here).
         */
        @JvmStatic
        fun setAppInfo(info: LrpApplicationModel) {
            appInfo = info
            setAppChannel(info.name)
        }

        /** True until the start-up app info is set: the member services are not configured yet. */
        @JvmStatic
        fun isDisabled(): Boolean = appInfo == null

        @JvmStatic
        fun resetEntryPoint() = setEntryPoint()

        /** Clears the entry point and the late sign-in booking. */
        @JvmStatic
        fun reset() {
            resetEntryPoint()
            clearFfpBooking()
        }

        var ciamEnabled: Boolean = false

        @JvmStatic
        fun isCiamEnabled(): Boolean = ciamEnabled

        /** Set after a completed sign-up, before the welcome page opens. */
        var loginFlag: Boolean = false
            private set

        @JvmStatic
        fun setLoginFlag(context: Context, flag: Boolean) {
            loginFlag = flag
        }

        fun getAppChannel(): String {
            return APP_CHANNEL
        }

        fun setAppChannel(channel: String) {
            APP_CHANNEL = channel
        }
    }
}
