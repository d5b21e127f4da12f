package tagging

/*
 * The journey's tagging message under this package's name; the class lives in package journey.
 */
typealias TaggingMessage = journey.TaggingMessage
