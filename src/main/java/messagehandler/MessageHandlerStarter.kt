/*
 * Fetches the shared GlRenderThread, posts empty message 5 to its handler, then returns it.
 */
package messagehandler

object MessageHandlerStarter : Function0<GlRenderThread> {
    override fun invoke(): GlRenderThread {
        val messageHandler = AppLogTag.handlerLazy.value!!
        messageHandler.handler.sendEmptyMessage(5)
        return messageHandler
    }
}
