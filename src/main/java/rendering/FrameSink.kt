package rendering

/** Takes requests to draw a frame, now (delay 0) or after [frameDelay] milliseconds. */
interface FrameSink {
    fun scheduleFrame(frameDelay: Int)
}
