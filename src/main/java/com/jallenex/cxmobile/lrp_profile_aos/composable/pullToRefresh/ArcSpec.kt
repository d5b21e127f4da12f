/*
 * Immutable holder for an arc's rotation and its start and end angles.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.pullToRefresh

class ArcSpec(val rotation: Float, val startAngle: Float, val endAngle: Float) {}
