package com.jallenex.cxmobile.lrp_profile_aos.utils

/**
 * Empty placeholder item.
 */
object EmptyPlaceholder : Result2<Nothing>
