/*
 * Lists three progress indicator styles: TICK, PROGRESS or NONE.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

enum class ProgressIndicatorType { TICK, PROGRESS, NONE }
