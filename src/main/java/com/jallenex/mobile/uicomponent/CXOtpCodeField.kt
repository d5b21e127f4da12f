/*
 * Shows a one-time code in up to eight character slots, while a single EditText, etMain, takes the
 * actual input. Each text change in etMain is written to the otp LiveData. Its observer then
 * redraws the slots and passes the text to the input listener. Once the length equals fieldSize,
 * it also reports completion and hides the keyboard after a delay. The field size LiveData sets
 * which slots are visible and the EditText's max length, and the focus LiveData sets which slot is
 * highlighted. Mask, focus and keyboard work runs as coroutines on the main thread under one job.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getSystemService
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.databinding.CxOtpCodeBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope, so every launch in this class runs on the main thread as a child
 * of job.
 */
class CXOtpCodeField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyle, defStyleRes), CoroutineScope {
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Inflating with attachToParent set to true adds the layout as this FrameLayout's child, so
     * etMain and all slot views live inside this view.
     */
    private val binding: CxOtpCodeBinding =
        CxOtpCodeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called with the full text after every change, including deletes and clear(). Only one
     * listener is held, and a later setter call replaces it.
     */
    private var listener: ((otp: String) -> Unit)? = null
    /**
     * Called when the text length reaches fieldSize, right before the keyboard is hidden.
     */
    private var onCompletedInputListener: ((otp: String) -> Unit)? = null

    /**
     * All three are watched with observeForever in setupObservers, so their observers run with no
     * lifecycle owner involved.
     */
    private val otp = MutableLiveData<String>()
    private val hasFocus = MutableLiveData<Boolean>()
    private val loadedFieldSize = MutableLiveData<Int>()

    /**
     * True when the latest edit made the text shorter; render uses it to pick the inverted cursor
     * animation. Going from "123" to "12" sets it, and typing or pasting clears it.
     */
    private var isDeleting = false
    /**
     * When true, displayInput replaces each shown character with STR_DOT after MASK_DELAY_MILLIS.
     */
    private var isMasked = false

    /**
     * Slot i shows character i of the text, so this order must match the on-screen order of tvOtp1
     * to tvOtp8.
     */
    private val displayInputs = arrayListOf(
        BaseOtpInputDisplay(mContext = context, textView = binding.tvOtp1, cursorView = binding.vCursor1),
        BaseOtpInputDisplay(mContext = context, textView = binding.tvOtp2, cursorView = binding.vCursor2),
        BaseOtpInputDisplay(mContext = context, textView = binding.tvOtp3, cursorView = binding.vCursor3),
        BaseOtpInputDisplay(mContext = context, textView = binding.tvOtp4, cursorView = binding.vCursor4),
        BaseOtpInputDisplay(mContext = context, textView = binding.tvOtp5, cursorView = binding.vCursor5),
        BaseOtpInputDisplay(mContext = context, textView = binding.tvOtp6, cursorView = binding.vCursor6),
        BaseOtpInputDisplay(mContext = context, textView = binding.tvOtp7, cursorView = binding.vCursor7),
        BaseOtpInputDisplay(mContext = context, textView = binding.tvOtp8, cursorView = binding.vCursor8)
    )

    companion object {
        private const val MASK_DELAY_MILLIS = 100L
        private const val CX_OTP_MAX = 8
        private const val CX_OTP_MIDDLE = 6
        private const val CX_OTP_NORMAL = 4
        private const val FOCUS_DELAY_MILLIS = 100L
        private const val DEFAULT_VALUE = 0
        private const val DEFAULT_ROTATION = 0f
        private const val INVERTED_ROTATION = 180f
        private const val DEFAULT_INDEX = 1
        private const val STR_DOT = "\u2022"
    }

    /**
     * parseAttributes must run before setupObservers. The size it stores is delivered to
     * onFieldSizeChanged as soon as that observer is registered, which sets the visible slots and
     * the max length once.
     */
    init {
        parseAttributes(attrs)
        setupEditText()
        setupObservers()
    }

    private fun parseAttributes(attrs: AttributeSet?) {
        @SuppressLint("Recycle")
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXOtpCodeField)
        // Without the fieldSize attribute, the field falls back to four slots.
        loadedFieldSize.value = typedArray.getInteger(R.styleable.CXOtpCodeField_fieldSize, CX_OTP_NORMAL)
        typedArray.recycle()
    }

    private fun setupEditText() {
        // EditText 有焦點的情況下, 系統會開啟 ActionMode 針對輸入文字進行操作
        pastOnly(binding.etMain)
        binding.etMain.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // Elvis binds tighter than >, so this compares the old length (0 before any text)
                // with the new one. It must run before otp is set, since afterwards otp.value
                // already holds the new text.
                isDeleting = otp.value?.length ?: 0 > s.toString().length
                otp.value = s.toString()
            }
        })

        binding.etMain.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
        // Clicks move the selection to the end, so new characters always land in the slot render
        // highlights, the one at the current length.
        binding.etMain.setOnClickListener { v -> onEditTextClicked(v) }
    }

    private fun setupObservers() {
        otp.observeForever(::onOtpChanged)
        loadedFieldSize.observeForever(::onFieldSizeChanged)
        hasFocus.observeForever(::onFocusStateChanged)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the job's children stops pending mask, focus and keyboard coroutines, so
        // none of them touch views after detach, while the job stays usable after reattach.
        job.cancelChildren()
        if (otp.hasObservers()) otp.removeObserver(::ignoreOtpChange)
        if (hasFocus.hasObservers()) hasFocus.removeObserver(::ignoreFocusChange)
        if (loadedFieldSize.hasObservers()) loadedFieldSize.removeObserver(::ignoreFieldSizeChange)

        val inputMethodManager = getSystemService(context, InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 1)
    }

    /**
     * The default false gives the four-slot layout, and true shows every slot and spacer; slots 1
     * to 4 and spacers 1 to 3 are not changed here.
     */
    private fun setUpLayoutCodeField(isShowField: Boolean = false) {
        binding.spOtp4.visibility = if (isShowField) View.VISIBLE else View.GONE
        binding.spOtp5.visibility = if (isShowField) View.VISIBLE else View.GONE
        binding.spOtp6.visibility = if (isShowField) View.VISIBLE else View.GONE
        binding.spOtp7.visibility = if (isShowField) View.VISIBLE else View.GONE
        binding.frmOtp5.visibility = if (isShowField) View.VISIBLE else View.GONE
        binding.frmOtp6.visibility = if (isShowField) View.VISIBLE else View.GONE
        binding.frmOtp7.visibility = if (isShowField) View.VISIBLE else View.GONE
        binding.frmOtp8.visibility = if (isShowField) View.VISIBLE else View.GONE
    }

    private fun setMaxLength(maxLength: Int) {
        // Replaces every filter on etMain, so typed, pasted and setText input are all cut to
        // maxLength characters.
        binding.etMain.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun ignoreOtpChange(otp: String?) { }

    private fun onOtpChanged(otp: String?) {
        render()
        // otp is only set from afterTextChanged with a non-null string, which is why the !! holds.
        listener?.invoke(otp!!)

        // With fieldSize 6, the sixth character fires the completion listener, then removeKeyboard
        // hides the keyboard 100 ms later.
        if (fieldSize == otp!!.length) {
            onCompletedInputListener?.invoke(otp)
            removeKeyboard()
        }
    }

    private fun ignoreFocusChange(hasFocus: Boolean?) { }

    private fun onFocusStateChanged(hasFocus: Boolean?) {
        render()
    }

    private fun ignoreFieldSizeChange(fieldSize: Int?) { }

    private fun onFieldSizeChanged(fieldSize: Int?) {
        // A size of 4 hides slots 5 to 8 and spacers 4 to 7, and a size of 6 shows slots 5 and 6
        // only. A size of 8 shows every slot and spacer. Any other value leaves visibility as it
        // is but still sets the max length.
        when(fieldSize) {
            CX_OTP_NORMAL -> {
                setUpLayoutCodeField()
            }
            CX_OTP_MAX -> {
                setUpLayoutCodeField(true)
            }
            CX_OTP_MIDDLE -> {
                binding.spOtp4.visibility = View.VISIBLE
                binding.spOtp5.visibility = View.VISIBLE
                binding.spOtp6.visibility = View.GONE
                binding.spOtp7.visibility = View.GONE
                binding.frmOtp5.visibility = View.VISIBLE
                binding.frmOtp6.visibility = View.VISIBLE
                binding.frmOtp7.visibility = View.GONE
                binding.frmOtp8.visibility = View.GONE
            }
        }

        setMaxLength(fieldSize!!)
    }

    private fun onFocusChanged(v: View?, hasFocus: Boolean) {
        // Storing focus in LiveData makes onFocusStateChanged re-render, so the slot at the
        // current length is activated only while etMain is focused.
        this.hasFocus.value = hasFocus
    }

    private fun onEditTextClicked(v: View?) {
        placeCursorAtEnd(binding.etMain)
        render()
    }

    private fun pastOnly(editText: EditText) {
        // The same callback serves insertion and selection modes, so the long-press menu offers
        // paste only.
        val callback = object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                // Returns true for every item, so any other item is consumed with no effect; only
                // paste reads the clipboard.
                pasteTextFromClipboard(item?.itemId == android.R.id.paste)
                return true
            }

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Hides every item whose id is not paste; an empty or null menu leaves nothing to
                // hide.
                val size: Int = menu?.size() ?: 0
                for (i in 0 until size) {
                    val item: MenuItem? = menu?.getItem(i)
                    if (menu != null) {
                        if (item == null || item.itemId != android.R.id.paste) {
                            item?.isVisible = false
                        }
                    }
                }

                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }

        editText.customInsertionActionModeCallback = callback
        editText.customSelectionActionModeCallback = callback
    }

    private fun pasteTextFromClipboard(isPasted: Boolean = false) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (isPasted) {
            resetCursor()
            // Only the first clip item is read, and a missing clip or text appends nothing. The
            // append passes through the length filter: with fieldSize 4 and "12" typed, pasting
            // "3456" yields "1234" and fires completion.
            val item = clipboard.primaryClip?.getItemAt(0)
            item?.text?.let { text ->
                binding.etMain.append(text)
            }
        }
    }

    private fun placeCursorAtEnd(editText: EditText) {
        editText.setSelection(editText.text.length)
    }

    private fun removeKeyboard() {
        // Runs in this scope, so a detach before the delay ends cancels it.
        launch(Dispatchers.Main) {
            delay(FOCUS_DELAY_MILLIS)
            val inputMethodManager = getSystemService(context, InputMethodManager::class.java)
            inputMethodManager?.hideSoftInputFromWindow(binding.etMain.windowToken, 0)
        }
    }

    private fun render() {
        displayInputs.forEachIndexed { index, input ->
            val value = try { otp.value?.get(index) } catch (e: Exception) { null }
            displayInput(input, value?.toString())
        }

        displayInputs.forEachIndexed { index, input ->
            val length = otp.value?.length ?: 0

            input.textView.isActivated = hasFocus.value == true && length == index

            if (hasFocus.value == true && length == index && !isDeleting) {
                input.cursorView.rotation = DEFAULT_ROTATION
                input.animateView()
            }

            if (length - DEFAULT_INDEX == index && !isDeleting) {
                input.cursorView.rotation = DEFAULT_ROTATION
                input.animateView()
            }

            // When deleting, the slot just cleared (index length) and the one after it get the
            // inverted cursor. After going from "123" to "12", those are indices 2 and 3.
            if (length + DEFAULT_INDEX == index && isDeleting) {
                input.cursorView.rotation = INVERTED_ROTATION
                input.animateView()
            }

            if (length == index && isDeleting) {
                input.cursorView.rotation = INVERTED_ROTATION
                input.animateView()
            }
        }
    }

    private fun displayInput(input: BaseOtpInputDisplay, value: String?) {
        // Skipping unchanged values keeps repeated render calls from restarting the mask delay.
        // The pending mask job is cancelled first, so a dot meant for the old value cannot
        // overwrite the new text.
        if (input.currentValue != value) {
            input.maskJob?.cancel()

            input.currentValue = value

            input.textView.text = value

            if (!value.isNullOrBlank() && isMasked) {
                input.maskJob = launch {
                    delay(MASK_DELAY_MILLIS)
                    input.textView.text = STR_DOT
                }
            }
        }
    }

    /**
     * Setting it goes through loadedFieldSize, so the observer redoes slot visibility and max
     * length. Reads give 0 only if no size was ever stored.
     */
    var fieldSize: Int
        get() = loadedFieldSize.value ?: DEFAULT_VALUE
        set(value) { loadedFieldSize.value = value }

    /**
     * Sets all eight cursor views to the inactive color; paste calls this before appending.
     */
    fun resetCursor() {
        binding.vCursor1.setBackgroundColor(ContextCompat.getColor(context, R.color.cx_otp_cursor_inactive))
        binding.vCursor2.setBackgroundColor(ContextCompat.getColor(context, R.color.cx_otp_cursor_inactive))
        binding.vCursor3.setBackgroundColor(ContextCompat.getColor(context, R.color.cx_otp_cursor_inactive))
        binding.vCursor4.setBackgroundColor(ContextCompat.getColor(context, R.color.cx_otp_cursor_inactive))
        binding.vCursor5.setBackgroundColor(ContextCompat.getColor(context, R.color.cx_otp_cursor_inactive))
        binding.vCursor6.setBackgroundColor(ContextCompat.getColor(context, R.color.cx_otp_cursor_inactive))
        binding.vCursor7.setBackgroundColor(ContextCompat.getColor(context, R.color.cx_otp_cursor_inactive))
        binding.vCursor8.setBackgroundColor(ContextCompat.getColor(context, R.color.cx_otp_cursor_inactive))
    }

    /**
     * Only etMain and the slot text views are toggled; cursor views keep their state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.etMain.isEnabled = enabled
        displayInputs.forEach { input -> input.textView.isEnabled = enabled }
    }

    fun setOnInputOtpListener(listener: (otp: String) -> Unit) {
        this.listener = listener
    }

    fun setOnCompleteInputOtpListener(onCompletedInput: (otp: String) -> Unit) {
        this.onCompletedInputListener = onCompletedInput
    }

    /**
     * Goes through the same TextWatcher as typing, so the listeners fire and text past the max
     * length is cut.
     */
    fun setOtp(otp: String) {
        binding.etMain.setText(otp)
    }

    /**
     * Focusing etMain sets hasFocus through the focus listener, so render highlights the slot at
     * the current length before the keyboard is asked to show.
     */
    fun requestFocusWithKeyboard() {
        launch(Dispatchers.Main) {
            delay(FOCUS_DELAY_MILLIS)
            binding.etMain.requestFocus()
            val inputMethodManager = getSystemService(context, InputMethodManager::class.java)
            inputMethodManager?.showSoftInput(binding.etMain, 1)
        }
    }

    fun clear() {
        // Reports an empty string to the input listener. If text was present, this counts as a
        // delete, so render gives slots 0 and 1 the inverted cursor.
        binding.etMain.setText("")
    }
}
