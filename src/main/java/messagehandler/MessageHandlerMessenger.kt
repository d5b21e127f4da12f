/*
 * Sends empty message code 2 to the given GlRenderThread's handler.
 */
package messagehandler

object MessageHandlerMessenger : (GlRenderThread) -> Unit {
  override fun invoke(messageHandler: GlRenderThread) {
    messageHandler.handler.sendEmptyMessage(2)
  }
}
