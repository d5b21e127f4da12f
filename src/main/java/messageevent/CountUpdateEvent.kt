package messageevent

/**
 * Posted on the event bus when the message centre's unread count changes.
 */
class CountUpdateEvent(val count: Int)
