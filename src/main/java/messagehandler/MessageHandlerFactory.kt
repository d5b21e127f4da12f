package messagehandler

object MessageHandlerFactory : Function0<GlRenderThread> {
    /**
     * Returns a new GlRenderThread on every call.
     */
    override fun invoke() = GlRenderThread()
}
