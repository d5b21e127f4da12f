package payment

/**
 * Price formatting hooks that the app registers with AppRegistry. No member is required; the app
 * registers EmptyDefaultHandler, which keeps the defaults.
 */
interface PriceUtils
