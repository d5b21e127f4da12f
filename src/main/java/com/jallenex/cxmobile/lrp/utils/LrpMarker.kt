package com.jallenex.cxmobile.lrp.utils

/**
 * Marker interface for LRP types.
 */
interface LrpMarker
