package com.belnevio.sse.core.api

/**
 * The licence entitlements that the server grants; [value] is the name listed in the stored
 * "entitlements" entry that EntitlementsService.hasEntitlement checks.
 */
enum class Entitlements(val value: String) {
    INMOBILE("inmobile"),
    INAUTHENTICATE("inauthenticate"),
    FIDO("fido"),
    UBA("uba"),
    GDIS("gdis");
}
