package messagehandler

object MessageHandlerMessenger : (MessageHandler2) -> Unit {
  override fun invoke(messageHandler: MessageHandler2) {
    // Posts message code 2 to the handler's queue.
    messageHandler.handler.sendEmptyMessage(2)
  }
}
