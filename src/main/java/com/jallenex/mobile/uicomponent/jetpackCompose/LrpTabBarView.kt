/*
 * Hosts a Compose tab toolbar inside a classic View, so XML layouts and View-based code can
 * configure it. Styled attributes read in init set the title, the visibility flags and the colour
 * resource ids. Setters then overwrite plain fields that Content reads when it composes.
 * Visibility changes travel through LiveData, written by setIsHeaderShown, setIsTabShown and the
 * listener from attachCurrentScroller. Observers registered in Content copy each emission into
 * Compose state so the toolbar recomposes. Back and tab clicks from the toolbar are forwarded to
 * the listeners set through the two listener setters.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.jallenex.mobile.uicomponent.R

class LrpTabBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Starts as NO_DATA, but init overwrites it with the styled attribute, which is null when the
     * attribute is absent from the XML.
     */
    private var tabBarHeader: String? = NO_DATA
    private var onBack: LrpTabBarOnBackPressed? = null
    private var tabItemClick: LrpTabBarOnItemClickListener? = null
    /**
     * Passed to TabToolBar only while the tab visibility state is true; otherwise null goes in its
     * place.
     */
    private var tabItems: List<Pair<String, Int>>? = null
    private var isTabShown: Boolean = true
    private var isHeaderShown: Boolean = true
    /**
     * These hold colour resource ids, not colour values; Content resolves them with colorResource
     * each time it composes.
     */
    private var selectedTabColor = R.color.text_field_text_color
    private var unselectedTabColor = R.color.lrp_tab_bar_default_text_color
    /**
     * These LiveData fields are the only route by which a change reaches an already composed
     * toolbar; the plain fields need a fresh composition.
     */
    private val currentItem: MutableLiveData<Int> = MutableLiveData()
    private val headerState: MutableLiveData<Boolean> = MutableLiveData()
    private val tabState: MutableLiveData<Boolean> = MutableLiveData()
    private var composableContent: (@Composable () -> Unit)? = null
    private var headerColor: Color = Color.White
    private var bigHeaderTitleFontSize: TextUnit = 32.sp

    init {
        // Attributes missing from the XML keep the defaults passed here, and recycle releases the
        // TypedArray only after every read is done.
        context.obtainStyledAttributes(attrs, R.styleable.LrpTabBarView, 0, 0).apply {
            tabBarHeader = getString(R.styleable.LrpTabBarView_tabBarHeader)
            isTabShown = getBoolean(R.styleable.LrpTabBarView_isTabShown, true)
            isHeaderShown = getBoolean(R.styleable.LrpTabBarView_isHeaderShown, true)
            selectedTabColor =
                getResourceId(R.styleable.LrpTabBarView_tabSelectedColor, selectedTabColor)
            unselectedTabColor =
                getResourceId(R.styleable.LrpTabBarView_tabDefaultColor, unselectedTabColor)
        }.recycle()
    }

    @Composable
    override fun Content() {
        // The lifecycle owner is used only as the effect key, so the observers are registered
        // again whenever it changes.
        val owner = findViewTreeLifecycleOwner()
        // Compose-side mirrors of the LiveData fields. They start at tab 0 with header and tab
        // visibility taken from the flags until the LiveData first emits.
        val currentItemState = remember { mutableIntStateOf(0) }
        val tabVisibleState = remember { mutableStateOf(isTabShown) }
        val headerVisibleState = remember { mutableStateOf(isHeaderShown) }
        // observeForever delivers updates whatever the lifecycle state, and a LiveData already
        // holding a value emits it at once, replacing the flag-based starting values. onDispose
        // removes the same observer instances when the effect leaves composition.
        DisposableEffect(owner) {
            val headerObserver = Observer<Boolean> { headerVisibleState.value = it }
            val tabObserver = Observer<Boolean> { tabVisibleState.value = it }
            val currentItemObserver = Observer<Int> { currentItemState.value = it }
            headerState.observeForever(headerObserver)
            tabState.observeForever(tabObserver)
            currentItem.observeForever(currentItemObserver)
            onDispose {
                currentItem.removeObserver(currentItemObserver)
                headerState.removeObserver(headerObserver)
                tabState.removeObserver(tabObserver)
            }
        }
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TabToolBar(
                title = tabBarHeader,
                onBackClick = { onBack?.onBack() },
                onTabSelected = { s -> tabItemClick?.onItemClick(s) },
                tabs = if (tabVisibleState.value) tabItems else null,
                selectedIndex = currentItemState,
                isTitleExpanded = headerVisibleState,
                selectedTabTextColor = colorResource(selectedTabColor),
                tabTextColor = colorResource(unselectedTabColor),
                true,
                content = {
                    composableContent?.let { it() }
                },
                backgroundColor = headerColor,
                titleFontSize = bigHeaderTitleFontSize
            )
        }
    }

    fun attachCurrentScroller(nestedScrollView: NestedScrollView) {
        // Hide the header once the content is scrolled past 100px, show it again above that
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 100) headerState.value = false
            // With scrollY 150 the header hides and with 40 it shows; at exactly 100 neither
            // branch runs, so the current state is kept.
            if (scrollY < 100) headerState.value = true
        })
    }

    /**
     * Like the other plain-field setters below, this takes effect only at the next composition of
     * Content and does not trigger one by itself.
     */
    fun setBigHeaderTitleFontSize(fontSize: TextUnit) {
        bigHeaderTitleFontSize = fontSize
    }

    fun setComposableContent(content: (@Composable () -> Unit)? = null) {
        composableContent = content
    }

    fun setHeaderColor(headerColor: Color) {
        this.headerColor = headerColor
    }

    fun setHeaderTitle(title: String) {
        tabBarHeader = title
    }

    fun setIsHeaderShown(header: Boolean) {
        // The flag seeds the starting state of a later composition, while the LiveData write
        // updates a live toolbar; LiveData requires this setter to run on the main thread.
        isHeaderShown = header
        headerState.value = header
    }

    fun setIsTabShown(tab: Boolean) {
        isTabShown = tab
        tabState.value = tab
    }

    fun setOnBackPressed(onClick: LrpTabBarOnBackPressed) {
        onBack = onClick
    }

    fun setOnTabItemClickListener(onClick: LrpTabBarOnItemClickListener) {
        tabItemClick = onClick
    }

    fun setSelectedTabColor(colorRes: Int) {
        selectedTabColor = colorRes
    }

    fun setTabItemList(items: List<Pair<String, Int>>) {
        tabItems = items
    }

    fun setUnselectedTabColor(colorRes: Int) {
        unselectedTabColor = colorRes
    }

    interface LrpTabBarOnBackPressed {
        fun onBack()
    }

    interface LrpTabBarOnItemClickListener {
        /**
         * Receives the same string that TabToolBar passes to onTabSelected, forwarded unchanged.
         */
        fun onItemClick(index: String)
    }

    override fun onDetachedFromWindow() {
        if (currentItem.hasObservers()) {
            currentItem.removeObserver {}
        }
        if (headerState.hasObservers()) {
            headerState.removeObserver {}
        }
        if (tabState.hasObservers()) {
            tabState.removeObserver {}
        }
        super.onDetachedFromWindow()
    }

    companion object {
        const val NO_DATA = ""
    }
}
