package marketingcloud

/** The Marketing Cloud SDK helper that the app's MarketingCloudHelper extends. */
typealias BaseMarketingCloudHelper = app.log2.MarketingCloudHelper
