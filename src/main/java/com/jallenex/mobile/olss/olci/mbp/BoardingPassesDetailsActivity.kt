/*
 * Activity that shows boarding pass details for one flight. start serializes a FlightModel2 into
 * the intent. onCreate reads it back, or falls back to the first flight in FlightStorage. The
 * content then resolves a BoardingPassViewModel, hands it the flight through initData, and hosts a
 * one-page navigation graph whose exit callback finishes the activity.
 */
package com.jallenex.mobile.olss.olci.mbp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.boardingpass.FlightModel2
import app.booking2.FlightStorage
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking3.PageViewTrackingModel

/**
 * load this activity to show boarding pass details.
 */
class BoardingPassesDetailsActivity : OLSSBaseActivity() {

    /**
     * Set in onCreate before the content is composed. It is null when no flight was passed and
     * none is stored.
     */
    private var mbpFlightItemModel: FlightModel2? = null

    @Composable
    fun SetNavController(viewModel: BoardingPassViewModel) {
        val navController = rememberNavController()
        // Single destination, so the page's exit lambda closes the activity instead of popping
        // back to an earlier page.
        NavHost(navController, startDestination = NAVIGATE_TO_BOARDING_PASS_DETAILS_PAGE) {
            composable(NAVIGATE_TO_BOARDING_PASS_DETAILS_PAGE) {
                BoardingPassDetailsPage(navController, viewModel) {
                    finish()
                }
            }
        }
    }

    // Activity-level tracking model is left empty
    override fun getPageInfo(): PageViewTrackingModel {
        return PageViewTrackingModel("", "", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A present extra is used even if it casts to null. Storage is consulted only when the key
        // is absent.
        mbpFlightItemModel =
            if (intent.hasExtra(MBP_FLIGHT_ITEM_MODEL)) {
                intent.extras?.getSerializable(MBP_FLIGHT_ITEM_MODEL) as FlightModel2?
            } else {
                FlightStorage.getInstance(this).getFlights().flights.firstOrNull()
            }

        setContent {
            // Resolve the view model from the current ViewModelStoreOwner
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            // A null key and null factory let viewModel use its default key and the owner's
            // default factory, with the extras chosen above.
            val mbpViewModel = viewModel(BoardingPassViewModel::class, viewModelStoreOwner, null, null, extras)
            // Receives the activity context and the possibly null flight before the navigation
            // graph is built.
            mbpViewModel.initData(this, mbpFlightItemModel)
            SetNavController(mbpViewModel)
        }
    }

    companion object {
        private val TAG = BoardingPassesDetailsActivity::class.java.simpleName
        private const val NAVIGATE_TO_BOARDING_PASS_DETAILS_PAGE = "boardingPassDetailsPage"
        private const val MBP_FLIGHT_ITEM_MODEL = "mb_flight_item_model"
        /**
         * Launching the activity any other way skips the extra, so onCreate falls back to the
         * stored flight list.
         */
        fun start(context: Context, mbpFlightItemModel: FlightModel2) {
            val intent = Intent(context, BoardingPassesDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(MBP_FLIGHT_ITEM_MODEL, mbpFlightItemModel)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
