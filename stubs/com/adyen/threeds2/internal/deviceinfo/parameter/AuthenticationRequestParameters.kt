// Stand-in for Adyen 3DS2's device parameter base class (com.adyen.threeds2:adyen-3ds2 is not served
// by any registry; the code names it AuthenticationRequestParameters): only the members this app
// calls. Each parameter gives its value through getSDKReferenceNumber().
package com.adyen.threeds2.internal.deviceinfo.parameter

abstract class AuthenticationRequestParameters {

    /** This parameter's value. */
    abstract fun getSDKReferenceNumber(): DeviceParameterResult

    companion object {
        /**
         * The SDK's static entry for reading a parameter: the parameter comes first in [args], and
         * its value is returned (null when [args] holds no parameter). The other numbers are the
         * SDK's routing keys; this stand-in has the one route.
         */
        @JvmStatic
        fun getSDKReferenceNumber(
            key1: Int,
            key2: Int,
            args: Array<Any?>,
            key3: Int,
            key4: Int,
            key5: Int,
            key6: Int,
        ): Any? = (args.firstOrNull() as? AuthenticationRequestParameters)?.getSDKReferenceNumber()
    }
}
