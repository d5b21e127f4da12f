/*
 * Scan modes. PingManager sends one ping per reset for both video-stream kinds.
 */
package com.microblink.core.ping

enum class ScanType {
    VIDEO_STREAM,
    DIRECT_API,
    DIRECT_API_ON_VIDEO_STREAM
}
