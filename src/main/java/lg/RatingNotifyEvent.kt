package lg

/**
 * Sticky event asking the main screen to show the app rating dialog.
 */
class RatingNotifyEvent
