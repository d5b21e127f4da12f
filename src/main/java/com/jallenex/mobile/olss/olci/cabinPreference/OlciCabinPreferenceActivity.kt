package com.jallenex.mobile.olss.olci.cabinPreference

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking3.PageViewTrackingModel
import app.boh.BookingSource
import app.cabin2.CabinPreferenceRow
import app.session.PassengerBookingManager
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import com.jallenex.mobile.olss.bookingService.dataModel.CabinPreferenceDataModel
import com.jallenex.mobile.olss.databinding.CabinPreferenceBinding
import com.jallenex.mobile.shareUtils.hvDependence.helpers.ActivityFinishHelper
import app.api3.NetworkCallback
import app.error2.OlssErrorHandler
import app.peltabex.api.OlciBookingApi
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.bookingService.dataModel.AvailableCabinPreferenceRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.AvailableCabinPreferenceResponseBody
import retrofit2.Response

/**
 * Check-in cabin preference page, opened from the check-in hub for the passenger picked there
 * (PassengerBookingManager.pickPassenger). It lists the cabin preferences check-in offers that
 * passenger on the journey, with the passenger's current one selected; saving applies the choice to the passenger's segments and
 * returns RESULT_OK so the hub refreshes its passengers.
 */
class OlciCabinPreferenceActivity : OLSSBaseActivity() {

    private lateinit var binding: CabinPreferenceBinding
    private lateinit var viewModel: CabinPreferenceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_cabin_preference)
        viewModel = ViewModelProvider(this)[CabinPreferenceViewModel::class.java]
        viewModel.setupStatusBar(ActivityFinishHelper(this))
        val passenger = PassengerBookingManager.getInstance().pickPassenger
        viewModel.passengerName.value = passenger?.displayName.orEmpty()
        viewModel.setCallback(object : CabinPreferenceViewModel.CabinPreferenceCallback {
            override fun onComplete() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        binding.rvCabinPreferenceSelection.layoutManager = LinearLayoutManager(this)
        loadCabinPreferenceOptions()
    }

    /**
     * Asks check-in which cabin preferences the picked passenger may choose on the journey being
     * checked in, then lists them with the passenger's current preference selected.
     */
    private fun loadCabinPreferenceOptions() {
        val manager = PassengerBookingManager.getInstance()
        val passenger = manager.pickPassenger
        val request = AvailableCabinPreferenceRequestBody(passenger?.passengerId, manager.journeyId3, manager.bookingReference)
        showLoading()
        OlciBookingApi.getAvailableCabinPreference(this, manager.bookingToken.orEmpty(), request,
            object : NetworkCallback.ResultListener<AvailableCabinPreferenceResponseBody> {
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    OlssErrorHandler.createInstance().handleApiFailedErrors(this@OlciCabinPreferenceActivity, serviceFailedModel, null)
                }

                override fun hideLoading() {
                    this@OlciCabinPreferenceActivity.hideLoading()
                }

                override fun onSuccess(response: Response<AvailableCabinPreferenceResponseBody>) {
                    showOptions(response.body()?.cabinPreferenceOptions.orEmpty(), passenger?.cabinPreference?.cabinClass)
                }
            })
    }

    private fun showOptions(options: List<CabinPreferenceDataModel>, currentCode: String?) {
        val rows = options.map { option ->
            CabinPreferenceRow(option).also { row -> row.isSelected.value = option.cabinClass == currentCode }
        }
        rows.firstOrNull { it.isSelected.value == true }?.let { viewModel.setCurrentCabinPreference(it.cabinPreferenceData) }
        binding.rvCabinPreferenceSelection.adapter = CabinPreferenceAdapter(rows, this) { row ->
            viewModel.setCurrentCabinPreference(row.cabinPreferenceData)
        }
    }

    override fun getPageInfo(): PageViewTrackingModel =
        PageViewTrackingModel("Check in", "frmOlciCabinPreference", "Cabin preference")

    override fun getPageConfig(): BookingSource = BookingSource.OLCI

}
