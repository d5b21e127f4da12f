package messagehandler

object MessageHandlerFactory : Function0<MessageHandler2> {
    /**
     * Returns a new MessageHandler2 on every call.
     */
    override fun invoke() = MessageHandler2()
}
