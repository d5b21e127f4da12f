/*
 * Mutable per-segment holder without Gson annotations; each property starts null, and three of
 * them share the TDInSubmitPaxRequest type.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class Segment {
    var segmentId: String? = null
    var countryOfResidence: String? = null
    var primarySolleBex: TDInSubmitPaxRequest? = null
    var secondarySolleBex: TDInSubmitPaxRequest? = null
    var hkidSolleBex:TDInSubmitPaxRequest? = null
    var ffpInfo: FFPInfo? = null
}
