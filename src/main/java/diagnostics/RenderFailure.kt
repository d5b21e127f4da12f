package diagnostics

/**
 * A frame the render thread could not draw: the error, the frame time (nanoseconds) and the
 * thread's state at that moment.
 */
data class RenderFailure(
    val cause: Throwable,
    val frameTimeNanos: Long,
    val frameState: FrameState
) {
    fun describe(): String =
        "Render failure at frame $frameTimeNanos: ${cause.javaClass.name}: ${cause.message} ($frameState)"
}
