/*
 * Styles, positions and reveals a hint label that is created lazily inside a parent view group.
 * The label, its parent, the container height, two spring animations, an offset value and a
 * Handler are each built on first use through lazy delegates. applyStyle turns a NativeHintStyle
 * into RelativeLayout parameters, icon, font, colours, gravity, corner radius and line limit, and
 * it records whether the hint animates. animateIntoPlace springs the label to the top margin in
 * its current layout parameters, which applyStyle sets. It fades the label in 200 ms later, or
 * jumps both springs to their end when animation is off.
 */
package app.ui.hint;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belritra.datacapture.core.R;
import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.internal.module.ui.NativeHintAlignment;
import com.belritra.datacapture.core.internal.module.ui.NativeHintCornerStyle;
import com.belritra.datacapture.core.internal.module.ui.NativeHintFont;
import com.belritra.datacapture.core.internal.module.ui.NativeHintHeight;
import com.belritra.datacapture.core.internal.module.ui.NativeHintIcon;
import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle;
import com.belritra.datacapture.core.internal.module.ui.NativeHintWidth;
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor;
import androidx.dynamicanimation.animation.SpringAnimation;

import errors.ErrorReporter;
import units.DpUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.math.MathKt;

/**
 * Lays out, styles and animates a hint label that lives in the given view group.
 **/
public final class HintPresenter implements HintController {

    public HintPresenter(ViewGroup parent) {
        // The label is created from parent only when it is first read.
        this.hintView$delegate = LazyKt.lazy(HintViewCreator.Companion.invoke(parent));
    }

    public final Lazy hintView$delegate;

    public final Lazy hintParent$delegate = LazyKt.lazy(new HintParentLookup(this));
    public final Lazy containerHeight$delegate = LazyKt.lazy(HintParentHeight.Companion.invoke(this));

    /**
     * This defaults to true until applyStyle copies the style's flag. When it is false,
     * animateIntoPlace and fadeInHint jump their springs straight to the end.
     */
    public boolean animatedIntoView = true;

    public final Lazy fadeAnimator$delegate = LazyKt.lazy(new ShowTextAlphaAnimation(this));
    public final Lazy offsetAnimator$delegate = LazyKt.lazy(HintFadeAnimation.Companion.invoke(this));
    public final Lazy hintBackground$delegate = LazyKt.lazy(HintOffsetY.Companion.invoke(this));
    public final Lazy handler$delegate = LazyKt.lazy(MainThreadHandler.INSTANCE);

    public final void animateIntoPlace() {
        ((Handler) this.handler$delegate.getValue()).postDelayed(() -> fadeInHint(this), 200L);

        SpringAnimation offsetAnimation = (SpringAnimation) this.offsetAnimator$delegate.getValue();
        int topMargin;
        ViewGroup.LayoutParams layoutParams = ((TextView) this.hintView$delegate.getValue()).getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        // Layout params without margins fall back to a target of 0.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginParams = null;
        }

        if (marginParams != null) {
            topMargin = marginParams.topMargin;
        } else {
            topMargin = 0;
        }

        offsetAnimation.animateToFinalPosition((float) topMargin);
        // The posted fade has not run yet. fadeInHint checks the same flag, so the delayed fade
        // also lands at once.
        if (!this.animatedIntoView) {
            ((SpringAnimation) this.fadeAnimator$delegate.getValue()).skipToEnd();
            ((SpringAnimation) this.offsetAnimator$delegate.getValue()).skipToEnd();
        }

    }

    public final void applyStyle(NativeHintStyle nativeHintStyle) {
        Anchor alignmentAnchor = nativeHintStyle.getAnchor();
        float offsetRatioInParent = nativeHintStyle.getVerticalOffsetRatio();
        NativeHintWidth hintWidth = nativeHintStyle.getHintWidth();
        NativeHintHeight height = nativeHintStyle.getHintHeight();
        int width;
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so NORMAL and FIT_TEXT both wrap the text.
        switch (hintWidth) {
            case NORMAL:
            case FIT_TEXT:
                width = -2;
                break;
            case WIDER:
                width = -1;
                break;
            default:
                // An unmatched value is reported and the method returns before anything is
                // applied, so the label keeps its previous style.
                ErrorReporter.noBranchMatched();
                return;
        }

        int heightPx;
        switch (height) {
            case NORMAL:
                heightPx = -2;
                break;
            case TALLER:
                // TALLER fixes the height at 48 dp, while the width still follows hintWidth.
                heightPx = DpUtils.dpToPx(48);
                break;
            default:
                ErrorReporter.noBranchMatched();
                return;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, heightPx);
        params.leftMargin = DpUtils.dpToPx(4);
        params.rightMargin = DpUtils.dpToPx(4);
        int topMargin = DpUtils.dpToPx(16);
        // The base offset is 16 dp plus the container height times the ratio, rounded. For
        // example, a 1000 px container, ratio 0.1 and 16 dp as 48 px give 48 + 100 = 148.
        params.topMargin = topMargin + MathKt.roundToInt(((Number) this.containerHeight$delegate.getValue()).intValue() * offsetRatioInParent);
        // Rules 9, 14 and 11 align the hint to the parent's left, horizontal center and right.
        switch (alignmentAnchor) {
            case TOP_LEFT:
                params.addRule(9);
                break;
            case TOP_CENTER:
                params.addRule(14);
                break;
            case TOP_RIGHT:
                params.addRule(11);
                break;
            case CENTER_LEFT:
                // Centre anchors add half the space the label leaves, using integer division. A
                // 1000 px container and a 100 px label add 450, giving 598 on a 148 base.
                // getHeight is 0 before layout, so on that pass the label's top edge is centred
                // instead.
                topMargin = params.topMargin;
                params.topMargin = topMargin + (((Number) this.containerHeight$delegate.getValue()).intValue() - ((TextView) this.hintView$delegate.getValue()).getHeight()) / 2;
                params.addRule(9);
                break;
            case CENTER:
                topMargin = params.topMargin;
                params.topMargin = topMargin + (((Number) this.containerHeight$delegate.getValue()).intValue() - ((TextView) this.hintView$delegate.getValue()).getHeight()) / 2;
                params.addRule(14);
                break;
            case CENTER_RIGHT:
                topMargin = params.topMargin;
                params.topMargin = topMargin + (((Number) this.containerHeight$delegate.getValue()).intValue() - ((TextView) this.hintView$delegate.getValue()).getHeight()) / 2;
                params.addRule(11);
                break;
            case BOTTOM_LEFT:
                // Bottom anchors replace the margin entirely, dropping the 16 dp and the ratio. A
                // 1000 px container minus a 100 px label gives 900, which puts the label's bottom
                // at the container's bottom.
                params.topMargin = ((Number) this.containerHeight$delegate.getValue()).intValue() - ((TextView) this.hintView$delegate.getValue()).getHeight();
                params.addRule(9);
                break;
            case BOTTOM_CENTER:
                params.topMargin = ((Number) this.containerHeight$delegate.getValue()).intValue() - ((TextView) this.hintView$delegate.getValue()).getHeight();
                params.addRule(14);
                break;
            case BOTTOM_RIGHT:
                params.topMargin = ((Number) this.containerHeight$delegate.getValue()).intValue() - ((TextView) this.hintView$delegate.getValue()).getHeight();
                params.addRule(11);
        }

        ((TextView) this.hintView$delegate.getValue()).setLayoutParams(params);
        NativeHintIcon hintIcon = nativeHintStyle.getHintIcon();
        int iconRes;
        switch (hintIcon) {
            case NONE:
            case RESOURCE:
                // 0 means no drawable, so NONE and RESOURCE both clear the start icon.
                iconRes = 0;
                break;
            case CHECK:
                iconRes = R.drawable.sc_ic_hint_check;
                break;
            case EXCLAMATION_MARK:
                iconRes = R.drawable.sc_ic_hint_exclamation_mark;
                break;
            default:
                // Returning here keeps the new layout params and icon, but skips the font,
                // colours, gravity, corners and line limit.
                ErrorReporter.noBranchMatched();
                return;
        }

        ((TextView) this.hintView$delegate.getValue()).setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        ((TextView) this.hintView$delegate.getValue()).setCompoundDrawablePadding(DpUtils.dpToPx(8));
        NativeHintFont hintFont = nativeHintStyle.getFont();

        Pair fontStyle;
        // A missing font falls back to the BOLD look: 17 dip with the bold default typeface.
        if (hintFont == null) {
            fontStyle = new Pair(17.0F, Typeface.DEFAULT_BOLD);
        } else {
            switch (hintFont) {
                case BOLD:
                    fontStyle = new Pair(17.0F, Typeface.DEFAULT_BOLD);
                    break;
                case NORMAL:
                    fontStyle = new Pair(14.0F, Typeface.DEFAULT);
                    break;
                default:
                    ErrorReporter.noBranchMatched();
                    return;
            }
        }

        float textSize = ((Number) fontStyle.component1()).floatValue();
        Typeface typeface = (Typeface) fontStyle.component2();
        ((TextView) this.hintView$delegate.getValue()).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        ((TextView) this.hintView$delegate.getValue()).setTypeface(typeface);
        // Each colour channel is a fraction scaled by 255 and truncated, so 0.5 becomes 127 and
        // 1.0 becomes 255.
        NativeColor textColor = nativeHintStyle.getTextColor();
        ((TextView) this.hintView$delegate.getValue()).setTextColor(Color.argb((int) (textColor.getA() * (float) 255), (int) (textColor.getR() * (float) 255), (int) (textColor.getG() * (float) 255), (int) (textColor.getB() * (float) 255)));
        NativeHintAlignment hintAlignment = nativeHintStyle.getTextAlignment();
        int gravity;
        switch (hintAlignment) {
            case START:
                // START and END also centre vertically, so the text sits at mid-height in a TALLER
                // label.
                gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            case CENTER:
                gravity = Gravity.CENTER;
                break;
            case END:
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
            default:
                ErrorReporter.noBranchMatched();
                return;
        }

        ((TextView) this.hintView$delegate.getValue()).setGravity(gravity);
        NativeColor backgroundColor = nativeHintStyle.getBackgroundColor();
        Drawable background = ((TextView) this.hintView$delegate.getValue()).getBackground();
        // The tint recolours the existing background drawable while keeping its shape.
        background.setTint(Color.argb((int) (backgroundColor.getA() * (float) 255), (int) (backgroundColor.getR() * (float) 255), (int) (backgroundColor.getG() * (float) 255), (int) (backgroundColor.getB() * (float) 255)));
        // The flag is stored before the corner switch, so it still changes if that switch returns
        // early.
        this.animatedIntoView = nativeHintStyle.isAnimatedIntoView();
        NativeHintCornerStyle cornerStyle = nativeHintStyle.getHintCornerStyle();
        float cornerRadius;
        switch (cornerStyle) {
            case ROUNDED:
                // The radius is in pixels, the unit GradientDrawable.setCornerRadius takes.
                cornerRadius = 10.0F;
                break;
            case SQUARE:
                cornerRadius = 0.0F;
                break;
            default:
                ErrorReporter.noBranchMatched();
                return;
        }

        // The background must be a GradientDrawable, or the cast below throws a
        // ClassCastException.
        Drawable cornerBackground = ((TextView) this.hintView$delegate.getValue()).getBackground();
        ((GradientDrawable) cornerBackground).setCornerRadius(cornerRadius);
        // Text beyond maxLines is cut with an ellipsis at the end.
        int maxLines = nativeHintStyle.getMaxLines();
        ((TextView) this.hintView$delegate.getValue()).setMaxLines(maxLines);
        ((TextView) this.hintView$delegate.getValue()).setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * The inflated hint label.
     */
    public final TextView getHintView() {
        // The first call triggers the lazy creation of the label.
        return (TextView) this.hintView$delegate.getValue();
    }

    /**
     * The Y the hint slides in from: its own height above the container's top edge.
     */
    public final float getHintBackground() {
        return ((Number) this.hintBackground$delegate.getValue()).floatValue();
    }

    /**
     * Drives the fade spring toward 1.0 and completes it at once when animation is off.
     * animateIntoPlace posts this to run 200 ms after the slide starts.
     */
    public static final void fadeInHint(HintPresenter presenter) {
        SpringAnimation fadeAnimation = (SpringAnimation) presenter.fadeAnimator$delegate.getValue();
        fadeAnimation.animateToFinalPosition(1.0F);
        if (!presenter.animatedIntoView) {
            fadeAnimation.skipToEnd();
        }
    }

}
