package journeymodel

/*
 * The journey model under this package's name; the classes live in package journey.
 */
typealias JourneyEvent = journey.JourneyEvent
typealias JourneyFailure = journey.JourneyFailure
typealias JourneyNode = journey.JourneyNode
typealias JourneyResult = journey.JourneyResult
typealias TaggingMessage = journey.TaggingMessage
