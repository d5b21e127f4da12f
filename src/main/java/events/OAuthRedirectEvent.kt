package events

/**
 * Posted on the event bus when the sign-in web page has redirected back to the app.
 */
class OAuthRedirectEvent
