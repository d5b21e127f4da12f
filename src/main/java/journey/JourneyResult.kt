package journey

/**
 * The result of a journey that ended successfully, with the message the last node carried when
 * the success came as one (a password-updated code, for example).
 */
class JourneyResult(val message: TaggingMessage? = null)
