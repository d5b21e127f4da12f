/*
 * Shows a summary list of lounge passes for one of two pass programmes, chosen by an intent extra,
 * and opens a detail screen for a chosen pass. onCreate binds the layout and view model, hands the
 * landing key to the view model, then sets up the header, the list adapter and the view model's
 * action listener before the first load. Each load first fills the adapter with the view model's
 * shareable items. When the request returns, it swaps in summary items built from the matching
 * section of the response, or the shareable items again on error. Opening a detail page puts the
 * chosen passes in a static field on the detail activity and flags a reload for the next onResume.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.lionRock

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.NetworkCallback
import app.pages.TealiumUtils
import com.jallenex.cxmobile.cxServiceProfile.apiService.LoungePassApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.CabinClassSummaryItem
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassSummary
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassSummaryResponseDataModel
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungeSummaryBinding
import com.jallenex.cxmobile.lrp_profile_aos.utils.LoungePassAnalytics
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassPageViewModel
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.CXNavigationBar
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem
import lounge.ui.LoungeItemAdapter
import localization.LocalizedStrings
import retrofit2.Response

class LoungeSummaryPageActivity : BaseActivity() {

    /**
     * Created in initView. Every use goes through ?., so a call made before initView changes
     * nothing.
     */
    private var mAdapter: LoungeItemAdapter? = null
    private lateinit var mBinding: LoungeSummaryBinding
    private lateinit var mActivityViewModel: LoungePassPageViewModel
    private lateinit var mCxNavigationBar: CXNavigationBar
    private var mCxShareSheetFragment: CXBottomSheetFragment? = null
    private lateinit var mDrawerLayout: DrawerLayout
    /**
     * Section of the last successful response that matches the landing key. openPassDetail reads
     * it, so while it is null the detail page gets an empty list.
     */
    private var dataModel: CabinClassSummaryItem? = null
    /**
     * Set by openPassDetail. onResume reloads once and clears it, so coming back from the detail
     * page refreshes the list.
     */
    private var isRefreshNeeded: Boolean = false
    private var landing: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already false while the base class's onCreate
        // runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_lion_rock_lounge_summary_page_lrp_profile
        )

        mActivityViewModel = ViewModelProviders.of(this).get(LoungePassPageViewModel::class.java)
        mActivityViewModel.recallStatusIsShow =
            intent.getBooleanExtra("startFromDetail", false)

        ///passing landing page to viewmodel
        landing = intent.getStringExtra("louge_pass_landing") ?: "louge_pass_landing_lion_rock_pass"
        mActivityViewModel.landing.value = landing
        mBinding.setViewModel(mActivityViewModel)
        mBinding.lifecycleOwner = this
        mActivityViewModel.bindLifecycleOwner(this)
        lifecycle.addObserver(mActivityViewModel)

        // setupNavigationBar branches on landing, so it has to run after the assignment above.
        // loadLoungePasses runs last, after initView has created the adapter it fills.
        setupNavigationBar()
        initView()
        setupViewModelListener()
        loadLoungePasses()
    }

    override fun onResume() {
        super.onResume()
        if (isRefreshNeeded) {
            loadLoungePasses()
            isRefreshNeeded = false;
        }
    }

    /**
     * The view model calls back through this listener for refreshes, pass selection and navigation
     * to the detail page.
     */
    private fun setupViewModelListener() {
        mActivityViewModel.pageActionListener =
            object : LoungePassPageViewModel.PageActionListener {
                override fun onRefreshRequested() {
                    loadLoungePasses()
                }

                override fun onPassSelected(loungePassSummary: LoungePassSummary) {
                    // The summary is stored only when the network check passes. When the network
                    // is lost, clearSelectedSummary resets the stored summary to null instead.
                    LrpNetworkUtils.callServiceWithNetworkChecking(
                        this@LoungeSummaryPageActivity,
                        serviceCall = {
                            mActivityViewModel.storingLoungePassSummaryResponseDataModel = loungePassSummary
                        }, onNetworkLostExtraHandling = {
                            clearSelectedSummary(loungePassSummary)
                        }
                    )

                }

                override fun goToLoungePassDetailPage(
                    passType: LoungePassPageViewModel.PassType,
                    position: Int
                ) {
                    // With a network this opens the detail page. Without one it only remembers
                    // passType in the view model, and openPassDetail clears that value when it
                    // later runs.
                    LrpNetworkUtils.callServiceWithNetworkChecking(
                        this@LoungeSummaryPageActivity,
                        serviceCall = {
                            openPassDetail(passType, position)
                        }, onNetworkLostExtraHandling = {
                            mActivityViewModel.storingPassType = passType
                        }
                    )
                }


            }
    }

    private fun initView() {
        mCxNavigationBar = mBinding.headerLoungeSummaryPage
        // The same pool and layout manager are given to both the RecyclerView and the adapter.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        val layoutManager = LinearLayoutManager(this)
        mBinding.rvLoungeSummary.layoutManager = layoutManager
        mBinding.rvLoungeSummary.setRecycledViewPool(recycledViewPool)
        mAdapter = LoungeItemAdapter(
            this,
            recycledViewPool,
            layoutManager
        )
        mBinding.rvLoungeSummary.adapter = mAdapter
    }

    companion object{
         const val REQUEST_CODE_GO_TO_NO_INTERNET_PAGE_BY_SHARING_BUTTON = 3
    }

    fun loadLoungePasses() {
        // Shows the shareable items right away, before the request completes.
        mAdapter?.setData(mActivityViewModel.buildShareableItems())
        LoungePassApi.fetchLoungePassSummary(
            this,
            object : NetworkCallback.ResultListener<LoungePassSummaryResponseDataModel?> {
                override fun onSuccess(apiSuccessModel: Response<LoungePassSummaryResponseDataModel?>) {
                    // Any other landing value leaves dataModel as it was. The list is then rebuilt
                    // from the previous summary, if one exists.
                    when (mActivityViewModel.landing.value) {
                        "louge_pass_landing_business_plus_pass" -> {
                            dataModel =
                                apiSuccessModel.body()?.businessPlusLoungePasses
                        }
                        "louge_pass_landing_lion_rock_pass" -> {
                            dataModel = apiSuccessModel.body()?.lionRockLoungePasses
                        }
                    }

                    // If the body or the chosen section is null, the adapter keeps the shareable
                    // items set before the request.
                    dataModel?.let {
                        mAdapter?.setData(
                            mActivityViewModel.buildSummaryItems(it), true
                        )
                    }

                }
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    // The failure is recorded for this page, then the list falls back to the
                    // shareable items.
                    LoungePassAnalytics.trackApiFailure(serviceFailedModel, LoungePassAnalytics.getLoungePassSummaryPage())

                    mAdapter?.setData(
                        mActivityViewModel.buildShareableItems(), true
                    )
                }

                override fun hideLoading() {
                }
            })
    }

    fun openPassDetail(passType: LoungePassPageViewModel.PassType, position: Int) {
        mActivityViewModel.storingPassType = null
        var passes = "Shareable"
        // The comparison ignores case, so a PassType whose toString is "SHARED" also takes this
        // branch and passes every shared pass.
        if (passType.toString().equals("Shared", true)) {
            passes = "Shared"
            LionRockLoungePassDetailActivity.loungePassList = (dataModel?.sharedPasses ?: emptyList())
        } else {
            // A missing dataModel or a false isShareable both give "NonShareable".
            if (dataModel?.isShareable == true)
                passes = "Shareable"
            else
                passes = "NonShareable"
            // getOrNull makes an out-of-range position give an empty list rather than throw. For
            // example, position 3 against two summary rows yields emptyList().
            LionRockLoungePassDetailActivity.loungePassList = (
                dataModel?.loungePasses?.getOrNull(position)?.unusedPasses ?: emptyList()
            )
        }
        // Set before the detail activity starts, so the list reloads when this screen resumes.
        isRefreshNeeded = true
        val intent = Intent(this, LionRockLoungePassDetailActivity::class.java)
        intent.putExtra("passType", passes)
        // Forwards the landing key so the detail page works with the same programme.
        intent.putExtra("louge_pass_landing", mActivityViewModel.landing.value)
        startActivity(intent)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setupNavigationBar() {
        mCxNavigationBar = mBinding.headerLoungeSummaryPage
        mDrawerLayout = mBinding.dlLoungeSummaryPage


        // A landing value matching neither key leaves both the title and the list background at
        // their layout defaults.
        if (landing == "louge_pass_landing_lion_rock_pass"){
            mCxNavigationBar.setTitleText(
                mCxNavigationBar,
                LocalizedStrings.getLocalizedString("newLoungePass.passSummary.header")
            )
            mBinding.rvLoungeSummary.background = getDrawable(R.color.lion_rock_page_background)
        }else if(landing == "louge_pass_landing_business_plus_pass"){
            mCxNavigationBar.setTitleText(
                mCxNavigationBar,
                LocalizedStrings.getLocalizedString("newLoungePassBusinessPlus.passSummary.header")
            )
            mBinding.rvLoungeSummary.background = getDrawable(R.color.business_plus_background)
        }

        val navigationBarList = ArrayList<CXNavigationBarItem>()
        // Single left item: a back arrow that goes through the back-press dispatcher, so any
        // registered back callbacks still run.
        navigationBarList.add(CXNavigationBarItem(this,
            false,
            com.jallenex.mobile.uicomponent.R.drawable.arrow_left_black,
            null).apply {
            setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        })
        mCxNavigationBar.setLeftItemsGroup(navigationBarList)
    }


    override fun trackPage() {
        TealiumUtils.getInstanceDelegate()
            .trackPage(applicationContext, "APP/MEMBER/%s", "MEMBER")
    }

    @SuppressLint("UnusedParameter")
    fun clearSelectedSummary(loungePassSummary: LoungePassSummary){
        mActivityViewModel.storingLoungePassSummaryResponseDataModel = null
    }

}
