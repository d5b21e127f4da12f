/*
 * Process-wide registry holding the application context and the navigation, data, rating and
 * sharing services used by the booking code. initialize fills every slot: some services come from
 * the caller and may be null, while the data provider, booking navigator and bottom-nav height
 * holder are created here. Each getter returns whatever the last initialize call stored, so every
 * getter returns null before the first call, and a second call replaces every reference.
 * buildTspUrl joins the configured domain with a path suffix.
 */
package app.services

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.bridge.BookingDataProvider
import app.bridge.BookingNavigator
import app.bridge.BottomNavHeightHolder
import app.navigation.AppRatingStorage
import app.navigation.BookingResultNavigator
import app.navigation.HeightHolder
import app.navigation.ItineraryNavigator
import app.navigation.SearchFlightCallback
import app.navigation.ShareItineraryCallback
import app.navigation.ShareItineraryInfo
import app.navigation.TripDataSource

/**
 * Holding a Context in a singleton triggers the leak lint, and only an Application context reaches
 * this field, through toApplicationContext.
 */
@SuppressLint("StaticFieldLeak")
object AppServiceLocator {
    private var context: Context? = null
    private var dataServiceImpl: TripDataSource? = null
    private var mmbNavigationServiceImpl: ItineraryNavigator? = null
    private var recentSearchServiceImpl: SearchFlightCallback? = null
    private var routerServiceImpl: BookingResultNavigator? = null
    private var shareItineraryServiceImpl: ShareItineraryCallback? = null
    private var surveyContractServiceImpl: AppRatingStorage? = null
    private var uiContextServiceImpl: HeightHolder? = null
    private var userInfoServiceImpl: ShareItineraryInfo? = null
    
    /**
     * Must run before any getter is used; a context that is not an Application, and whose
     * applicationContext is not one either, makes it throw IllegalStateException.
     */
    fun initialize(
        applicationContext: Context,
        userInfoService: ShareItineraryInfo?,
        surveyContractService: AppRatingStorage?,
        mmbNavigationService: ItineraryNavigator?,
        recentSearchService: SearchFlightCallback?,
        shareItineraryService: ShareItineraryCallback?
    ) {
            // Normalizing first means a failure here throws before any service field changes.
            context = toApplicationContext(applicationContext)

            userInfoServiceImpl = userInfoService
            surveyContractServiceImpl = surveyContractService

            // These three are built fresh on every initialize call, so earlier instances are
            // dropped.
            dataServiceImpl = BookingDataProvider()
            routerServiceImpl = BookingNavigator()
            mmbNavigationServiceImpl = mmbNavigationService
            uiContextServiceImpl = BottomNavHeightHolder()
            recentSearchServiceImpl = recentSearchService
            shareItineraryServiceImpl = shareItineraryService
    }

    fun getDataService(): TripDataSource? = dataServiceImpl
    fun getMmbNavigationService(): ItineraryNavigator? = mmbNavigationServiceImpl
    fun getRecentSearchService(): SearchFlightCallback? = recentSearchServiceImpl
    fun getRouterService(): BookingResultNavigator? = routerServiceImpl
    fun getShareItineraryService(): ShareItineraryCallback? = shareItineraryServiceImpl
    fun getSurveyContractService(): AppRatingStorage? = surveyContractServiceImpl
    /**
     * Plain concatenation with no separator added: with the default domain, which ends in a slash,
     * the suffix "trips" yields the domain followed directly by "trips".
     */
    fun buildTspUrl(suffix: String): String = TspDomainProvider.getTspDomain() + suffix

    fun getUiContextService(): HeightHolder? = uiContextServiceImpl
    fun getUserInfoService(): ShareItineraryInfo? = userInfoServiceImpl

    /**
     * Accepts the context itself when it is an Application, otherwise its applicationContext when
     * that is one; an Activity normally resolves through the second branch.
     */
    fun toApplicationContext(context: Context): Context {
        return (context as? Application)
            ?: context.applicationContext as? Application
            ?: error(
                "Invalid context type: ${context::class.java.name}. Only Application context is allowed."
            )
    }
}
