package com.belnevio

/**
 * The result of a root detection scan: the versions it ran with, the status ("COMPROMISED" when
 * root was detected), the reason code and the root apps found.
 */
class RootLog(
    val rootSDKVersion: String?,
    val sdkVersion: String?,
    val sigFileVersion: String?
) {
    var rootStatus: String = ""
    var rootReasonCode: String = ""
    var rootList: List<String> = emptyList()
}
