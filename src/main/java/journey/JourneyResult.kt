package journey

/**
 * The result of a journey that ended successfully.
 */
class JourneyResult
