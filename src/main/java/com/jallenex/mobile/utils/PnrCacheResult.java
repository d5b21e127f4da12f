/*
 * Pnr cache lookup outcome, by member and found state, or DEFAULT.
 */
package com.jallenex.mobile.utils;

public enum PnrCacheResult {
    DEFAULT,
    MEMBER_PNR_FOUND_FROM_CACHE,
    MEMBER_PNR_NOT_FOUND_FROM_CACHE,
    NON_MEMBER_PNR_FOUND_FROM_CACHE,
    NON_MEMBER_PNR_NOT_FOUND_FROM_CACHE
}
