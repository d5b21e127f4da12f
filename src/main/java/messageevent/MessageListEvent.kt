package messageevent

/**
 * Posted on the event bus with the rebuilt message list after local status changes.
 */
class MessageListEvent<T>(val data: T)
