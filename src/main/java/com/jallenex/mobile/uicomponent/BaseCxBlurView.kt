package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils
import com.jallenex.mobile.uicomponent.databinding.CxBlurViewLayoutBinding
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class BaseCxBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var blurBackgroundColor = 0

    private lateinit var capturedView: View
    private var isBlurred = false
    internal var isAutoBlurred = false

    /** Coroutine scope **/
    private val job = Job()
    /**
     * Blur work runs on the main thread because it touches views.
     */
    private val coroutineContext: CoroutineContext get() = Dispatchers.Main + job
    private val uiScope = CoroutineScope(coroutineContext)

    /** Configurations for blur view **/
    private var resourceId = NO_ID
    private var blurRadius = BLUR_RADIUS
    private var blurSampling = BLUR_SAMPLING
    private var opacity = BLUR_OPACITY
    private val blurDefaultBg = Color.WHITE

    private var binding: CxBlurViewLayoutBinding

    init {
        val mView = LayoutInflater.from(context)

        binding = CxBlurViewLayoutBinding.inflate(mView, this, true)

        parseAttributes(attrs)
    }

    /**
     * Generate color filet layer of the BlurView
     * @return return filter color integer
     */
    private fun generateColor(): Int {
        // A color of 0 means no tint layer, so the blur is drawn without a color overlay.
        return if (blurBackgroundColor == 0) {
            0
        } else {
            // Values above 100 are clamped and written back, so later calls also see 100.
            if (opacity > MAX_OPACITY) {
                opacity = MAX_OPACITY
            }
            // Maps the percent to an 8-bit alpha, e.g. the default 40 gives 40 / 100 * 255 = 102.
            val a = (opacity.toDouble() / MAX_OPACITY * 255).toInt()
            ColorUtils.setAlphaComponent(blurBackgroundColor, a)
        }
    }

    /**
     * Sets the view whose content is captured for the blurred background.
     * @param[capture] resource id of the specific view you want to capture for background
     * @param[captureView] View object of the view you want to capture for background
     */
    fun initCaptureBlur(@IdRes capture: Int = NO_ID, captureView: View?) {
        // The id is stored even when a view is also given; on attach a non-default id replaces the
        // view passed here.
        resourceId = capture
        if (captureView != null) {
            capturedView = captureView
        }
    }

    /** Make a blurry background based on the specific view assigned init Capture **/
    private fun makeBlurry() {
        Blurry.with(context)
            .radius(blurRadius)
            .sampling(blurSampling)
            .color(generateColor())
            .animate(DURATION_INT_300)
            .capture(capturedView).into(binding.blurBackGround)
    }

    /**
     * Get the attributes value inside layout XML  to init blur view
     * @param attrs Attribute Set of the View
     */
    @SuppressLint("Recycle")
    private fun parseAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs, R.styleable.BaseCxBlurView
        ).also { attributes ->

            val resourceId =
                attributes.getResourceId(R.styleable.BaseCxBlurView_captureView, NO_ID)
            // Only an id set in XML is stored; the captured view is looked up later, when the view
            // is attached.
            if (resourceId != NO_ID) {
                initCaptureBlur(resourceId, null)
            }

            isAutoBlurred =
                attributes.getBoolean(R.styleable.BaseCxBlurView_autoBlur, false)

            opacity = attributes.getInteger(
                R.styleable.BaseCxBlurView_opacityPercent,
                BLUR_OPACITY
            )

            // When no color is set in XML it defaults to white, so a tint is applied unless the
            // color is set to 0 later.
            blurBackgroundColor = attributes.getColor(
                R.styleable.BaseCxBlurView_blurColor,
                blurDefaultBg
            )
            attributes.recycle()
        }
    }

    /**
     * change the blur background
     * @param bgColorId color ID you want assgin to the blur background
     */
    fun changeBlurBackGround(@ColorInt bgColorId: Int = NO_ID) {
        // The new color takes effect only on the next blur capture.
        blurBackgroundColor = bgColorId
    }

    /**
     * Change the blur opacity of the layer
     * @param opacity Opacity of  100 percent maximum
     */
    fun changeBlurOpacity(@IntRange(from = 0, to = 100) opacity: Int = BLUR_OPACITY) {
        this.opacity = opacity
    }

    /**
     * Change the blur radius and gradient
     * @param blurRadius radius size range
     */
    fun changeBlurRadius(blurRadius: Int = BLUR_RADIUS) {
        this.blurRadius = blurRadius
    }

    /**
     * Change the blur sampling sprite of the radius
     * @param burSampling sprite size of the blur radius
     */
    fun changeBlurSampling(burSampling: Int = BLUR_SAMPLING) {
        this.blurSampling = burSampling
    }

    /** Remove blur effect of BlurView **/
    fun dismissBlurView() {
        binding.blurBackGround.animate()
            .alpha(ALPHA_0)
            .setDuration(DURATION_300)
            .withEndAction {
                // The flag is cleared only when the fade-out ends, so showing the blur again
                // before then does nothing.
                isBlurred = false
                // Resource 0 clears the image so the old blurred bitmap is not kept after hiding.
                binding.blurBackGround.setImageResource(CLEAR_RESOURCE)
            }
            .interpolator = AccelerateInterpolator()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (resourceId != NO_ID) {
            // Looks in the parent first, then falls back to the whole activity window; the cast
            // assumes the context is an Activity.
            capturedView = (parent as View).findViewById<View>(resourceId)
                ?: (context as Activity).window.decorView.findViewById(resourceId)
        }
        val viewTreeObserver = this.viewTreeObserver
        // Runs once after the first layout so the captured view has a size before it is blurred.
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The observer captured at attach time may have died; in that case the listener is
                // removed from the current observer and no blur is scheduled.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    this@BaseCxBlurView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }
                // The short delay lets the layout settle; the flag is read after the delay, so
                // clearing it meanwhile cancels the auto blur.
                uiScope.launch {
                    delay(DELAY_AUTO_BLUR)
                    if (isAutoBlurred) {
                        showBlurView()
                    }
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        job.cancelChildren()
        super.onDetachedFromWindow()
    }

    fun showBlurView() {
        // Without a captured view there is nothing to blur, and a view already blurred is not
        // captured again.
        if (this::capturedView.isInitialized && !isBlurred) {
            binding.blurBackGround.animate()
                .alpha(ALPHA_1)
                .setDuration(DURATION_300)
                .interpolator = DecelerateInterpolator()

            makeBlurry()

            // Set right away so repeated calls during the fade-in do not start a second capture.
            isBlurred = true
        }
    }

    companion object {
        private const val NO_ID = -1

        private const val BLUR_RADIUS = 10
        private const val BLUR_SAMPLING = 6
        private const val BLUR_OPACITY = 40
        private const val MAX_OPACITY = 100

        private const val CLEAR_RESOURCE = 0
        private const val DELAY_AUTO_BLUR = 100L

        const val ALPHA_0 = 0.0f
        const val ALPHA_1 = 1.0f
        const val DURATION_300 = 300L
        private const val DURATION_INT_300 = 300
    }
}
