/*
 * Shows the detail screen for a list of lounge passes: a pager of pass cards, a bullet-point
 * guide, a navigation bar and a remark bar. The pass type comes from an intent extra, and the
 * passes come from the companion list, which must be filled before launch. For pass types that
 * carry QR codes, the screen fetches the codes once and pushes each one into its card fragment by
 * matching pass ids. It also ramps the window brightness up on each resume and watches system
 * settings until the next pause.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.lionRock

import android.annotation.SuppressLint
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenex.cxmobile.cxServiceProfile.apiService.LoungePassApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassQRCodeRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassQRCodeResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.SummaryListItem
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LionRockLoungePassDetailBinding
import com.jallenex.cxmobile.lrp_profile_aos.fragments.lionRock.LionRockLoungePassCardFragment
import com.jallenex.cxmobile.lrp_profile_aos.utils.LoungePassAnalytics
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassGuideViewModel
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.CXNavigationBar
import com.jallenex.mobile.uicomponent.R as CXUIComponentsR
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem
import app.api3.NetworkCallback
import localization.LocalizedStrings
import lounge.ui.BulletPointAdapter
import lounge.ui.LoungePassPagerAdapter
import mmb.remarkbar.RemarkBarBinder
import retrofit2.Response

class LionRockLoungePassDetailActivity : BaseActivity() {

    private lateinit var adapter: BulletPointAdapter
    /**
     * Chooses the page background, and is passed to the view model and to every card fragment.
     */
    private var landing = ""
    private lateinit var mBinding: LionRockLoungePassDetailBinding
    private lateinit var mCxNavigationBar: CXNavigationBar
    private lateinit var viewModel: LoungePassGuideViewModel
    private var remarkBarHandler: RemarkBarBinder? = null
    private var task: Runnable? = null
    /**
     * Set to true by the brightness runnable once the ramp stops, and reset to false on each
     * resume; the settings observer acts only while it is true.
     */
    private var upToEndBrightness = false
    private var initializerBrightness = 0F
    /**
     * The brightness the ramp applies next, as a 0–1 fraction; the runnable moves it up in equal
     * steps.
     */
    private var beginBrightness = 0F
    /**
     * Read as an integer percentage in onResume, so it must parse as an integer whenever it is not
     * empty.
     */
    private var endBrightnessFromAem: String = LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.minimumBrightness.android")
    /**
     * Used in milliseconds; split across the steps it gives the delay between ramp steps.
     */
    private val brightnessChangeDuration = 1000
    private val brightnessChangeSteps = 10
    /**
     * True only for pass types that request QR codes, and it gates both the brightness ramp and
     * the observer registration.
     */
    private var hasQrCode = false

    /**
     * The unused view parameter lets this match a click-listener method reference.
     */
    private fun navigateBack(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Passing null leaves the window alone and returns the current system brightness as a 0–1
     * fraction; otherwise it sets a window-level override and returns the value it applied.
     */
    fun setScreenBrightness(endBrightness: Float?): Float {
        val layoutParams = window.attributes
        val brightness = getScreenBrightness()
        if (layoutParams != null && endBrightness != null) {
            layoutParams.screenBrightness = endBrightness
            window.attributes = (layoutParams)
            return layoutParams.screenBrightness
        }
        return brightness
    }

    /**
     * The system setting is read on a 0–255 scale, so 128 gives about 0.502; if the setting is
     * missing the result is 0.
     */
    fun getScreenBrightness(): Float {
        var brightness = 0
        try {
            brightness = Settings.System.getInt(
            contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
        }
        return brightness / 255.0f
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     */
    private val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Before the ramp finishes, settings changes are ignored; after it, any change under
            // system settings re-applies a window override.
            if (isUpToEndBrightness()) {
                setScreenBrightness(2.0f)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_lionrock_lounge_pass_details_acitvity_lrp_profile,
        )

        // An unknown or missing pass type matches no branch below, so nothing is set up and
        // hasQrCode stays false.
        val passType = intent.getStringExtra("passType")
        // With no extra, the business plus landing is used, so that background applies by default.
        landing = intent.getStringExtra("louge_pass_landing") ?: "louge_pass_landing_business_plus_pass"

        landing.let {
            if (it == "louge_pass_landing_lion_rock_pass") {
                mBinding.llRoot.background = getDrawable(R.color.lion_rock_page_background)
            } else if (it == "louge_pass_landing_business_plus_pass") {
                mBinding.llRoot.background = getDrawable(R.color.business_plus_background)
            }
        }

        // setupContent must run before requestQrCodes, because the QR callback looks up card
        // fragments through the pager adapter that setupContent installs.
        when (passType) {
            "Shareable" -> {
                setupContent(LoungePassGuideViewModel.PassType.SHAREABLE, landing, loungePassList)
                requestQrCodes(loungePassList)
                hasQrCode = true
            }
            "NonShareable" -> {
                setupContent(LoungePassGuideViewModel.PassType.NONSHAREABLE, landing, loungePassList)
                requestQrCodes(loungePassList)
                hasQrCode = true
            }
            "Shared" -> {
                setupContent(LoungePassGuideViewModel.PassType.SHARED, landing, loungePassList)
                hasQrCode = false
            }
        }
    }

    override fun trackPage() {
        LoungePassAnalytics.trackViewCancelSharedPass()
    }

    override fun onResume() {
        super.onResume()
        if (hasQrCode) {
            upToEndBrightness = false
            val endBrightness: Float =
                if (!TextUtils.isEmpty(endBrightnessFromAem)) {
                    // A percentage becomes a fraction: "70" gives 0.7.
                    endBrightnessFromAem.toInt() / 100.0f
                } else {
                    0.7f
                }
            // Only reads the current system brightness, so the ramp starts from what the user had.
            initializerBrightness = setScreenBrightness(null)
            beginBrightness = initializerBrightness
            animateBrightness(endBrightness)
            // Content observers are registered on applicationContext. Each resume registers the
            // observer and each pause unregisters it.
            applicationContext.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI, true,
                contentObserver,
            )
        }
    }

    /**
     * Unregisters only under the same flag that registered the observer in onResume, so the two
     * calls stay paired.
     */
    override fun onPause() {
        if (hasQrCode) {
            applicationContext.contentResolver.unregisterContentObserver(contentObserver)
        }
        super.onPause()
    }

    fun requestQrCodes(loungePassList: List<SummaryListItem>) {
        val qrCodeListRequest = mutableListOf<Long>()
        // Passes without an id are left out of the request, and the remaining ids are sent as
        // Long.
        loungePassList.forEach { item -> item.id?.let { qrCodeListRequest.add(it.toLong()) } }
        LoungePassApi.requestQrCode(
            this,
            LoungePassQRCodeRequestDataModel(qrCodeListRequest),
            object : NetworkCallback.ResultListener<LoungePassQRCodeResponseDataModel?> {
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    onQrRequestFailed()
                }

                override fun hideLoading() {
                }

                override fun onSuccess(response: Response<LoungePassQRCodeResponseDataModel?>) {
                    response.body()?.let { apiResponse ->
                        apiResponse.loungePassQRCodeList?.let { loungePassQRCodeList ->
                            val adapter = mBinding.loungePassCardVp.adapter as? LoungePassPagerAdapter ?: return
                            for (pagerFragment in adapter.fragmentList) {
                                // Cards not yet added, or without a view model, are skipped and
                                // keep whatever they showed before.
                                if (pagerFragment.isAdded && pagerFragment.hasViewModel()) {
                                    // A card whose pass id has no match in the response gets an
                                    // empty QR text.
                                    val qrText = loungePassQRCodeList.firstOrNull { item ->
                                        item.loungePassId ==
                                            pagerFragment.viewModel.mSummaryListItem.id
                                    }
                                        ?.qrText ?: ""
                                    pagerFragment.showQrCode(qrText)
                                }
                            }
                            // Returning here keeps a successful response from falling through to
                            // the failure path below.
                            return
                        }
                    }
                    // A missing body or missing QR list is handled the same way as a network
                    // error.
                    onQrRequestFailed()
                }
            },
        )
    }

    private fun onQrRequestFailed() {
        clearQrTexts()
    }

    fun clearQrTexts() {
        // Unlike the success path, this clears every card, whether or not it has been added.
        val adapter = mBinding.loungePassCardVp.adapter as? LoungePassPagerAdapter ?: return
        for (pagerFragment in adapter.fragmentList) {
            pagerFragment.showQrCode("")
        }
    }

    fun setupContent(passType: LoungePassGuideViewModel.PassType, landing: String, loungePassList: List<SummaryListItem>) {
        viewModel = LoungePassGuideViewModel()
        // The class type comes from the first pass only, and is null when the list is empty.
        viewModel.initPass(passType, landing, loungePassList.getOrNull(0)?.classType)
        initStatusBar()
        mBinding.setViewModel(viewModel)

        adapter = BulletPointAdapter(viewModel.selectors)
        with(mBinding.passGuideContentList) {
            layoutManager = LinearLayoutManager(this@LionRockLoungePassDetailActivity)
            // Inside this block, adapter refers to the RecyclerView's own property, so the
            // activity's field is reached through the qualified this.
            adapter = this@LionRockLoungePassDetailActivity.adapter
        }
        setupPager(passType, loungePassList)
        mBinding.footer.let {
            remarkBarHandler = RemarkBarBinder(this, it)
            remarkBarHandler!!.initRemarkBar()
        }
    }

    fun setupPager(passType: LoungePassGuideViewModel.PassType, loungePassList: List<SummaryListItem>) {
        mBinding.loungePassCardVp.adapter =
            LoungePassPagerAdapter(
                supportFragmentManager,
                createCardFragments(loungePassList, passType),
            )
        // Keeping every page offscreen lets all card fragments be created and stay alive, so QR
        // results can reach each card, not just the visible one.
        mBinding.loungePassCardVp.offscreenPageLimit = loungePassList.size
        mBinding.loungePassIndicator.attachToPager(mBinding.loungePassCardVp)
    }

    fun createCardFragments(list: List<SummaryListItem>, passType: LoungePassGuideViewModel.PassType) = mutableListOf<LionRockLoungePassCardFragment>().apply {
        // Each card gets its position and the total count, an empty second argument, and the
        // current landing value.
        list.forEachIndexed { index, it -> add(LionRockLoungePassCardFragment.newInstance(it, "", index, list.size, passType, landing)) }
    }

    fun animateBrightness(endBrightness: Float) {
        val mHandler: Handler = Handler()
        // The step size comes from the end value, not from the gap to it. With an end of 0.7 and
        // 10 steps, each step is 0.07, posted every 1000/10 = 100 ms.
        val incrementForEach: Float = endBrightness / brightnessChangeSteps
        task =
            object : Runnable {
                override fun run() {
                    // Starting from 0.3, the ramp applies 0.3, 0.37, 0.44, 0.51, 0.58 and 0.65,
                    // then stops when the next value, 0.72, is not below 0.7. If the start is
                    // already at or above the end, nothing changes and the flag is set right away.
                    if (getBeginBrightness() < endBrightness) {
                        // The current value is applied before it is incremented, so the last value
                        // set is the last one still below the end.
                        setScreenBrightness(getBeginBrightness())

                        setBeginBrightness(getBeginBrightness() + incrementForEach)

                        mHandler.postDelayed(
                            this,
                            (getBrightnessChangeDuration() / getBrightnessChangeSteps()).toLong(),
                        )
                    } else {
                        setUpToEndBrightness(true)
                    }
                }
            }
        // The first step runs on the next loop pass with no delay; each later step reposts itself.
        task?.let {
            mHandler.postDelayed(
                it,
                0,
            )
        }
    }

    /**
     * @param state The initialize / first time brightness before setting
     */
    fun setBeginBrightness(state: Float) {
        beginBrightness = state
    }

    /**
     * @return The brightness after increment by initialization from function animateBrightness
     */
    fun getBeginBrightness(): Float {
        return beginBrightness
    }

    fun getBrightnessChangeSteps() = brightnessChangeSteps

    fun getBrightnessChangeDuration() = brightnessChangeDuration

    /**
     * @param state This state to specify the brightness already set to AEM minimum brightness
     */
    fun setUpToEndBrightness(state: Boolean) {
        upToEndBrightness = state
    }

    /**
     * @return The status if brightness already reach to AEM minimum
     */
    fun isUpToEndBrightness(): Boolean {
        return upToEndBrightness
    }

    fun initStatusBar() {
        mCxNavigationBar = mBinding.header
        val rightGroup = mutableListOf<CXNavigationBarItem>()
        val backButton =
            CXNavigationBarItem(
                this,
                false,
                CXUIComponentsR.drawable.arrow_left_black,
                null,
            )
        // The back button delegates to the back-press dispatcher rather than calling finish
        // directly.
        backButton.setOnClickListener(::navigateBack)
        rightGroup.add(backButton)
        // The list holds only the back button, and it is installed as the bar's left group.
        mCxNavigationBar.setLeftItemsGroup(rightGroup)
    }

    companion object {
        /**
         * A static list shared by all instances; the caller must assign it before starting the
         * activity, since onCreate reads it directly.
         */
        var loungePassList: List<SummaryListItem> = listOf()
    }
}
