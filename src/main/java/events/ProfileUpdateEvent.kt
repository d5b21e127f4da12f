package events

/**
 * Posted on the event bus when the member's profile has changed (e.g. cleared on sign-out);
 * screens that show profile data subscribe to it to reload.
 */
class ProfileUpdateEvent
