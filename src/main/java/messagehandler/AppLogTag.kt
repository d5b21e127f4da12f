package messagehandler

/** The shared render thread, made by MessageHandlerFactory on first use. */
object AppLogTag {
    val handlerLazy: Lazy<GlRenderThread?> = lazy(MessageHandlerFactory)
}
