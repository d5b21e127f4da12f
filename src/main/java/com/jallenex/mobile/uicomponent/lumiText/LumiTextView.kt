/*
 * Describes, as immutable parameter objects, what a text composable needs to draw one of four
 * kinds of text; nothing here renders anything. Each of the four nested Params data classes pairs
 * one Text subtype with modifier, visual, positioning, constraint, autosize, style and callback
 * settings. Each also has a secondary constructor that wraps a bare String or AnnotatedString into
 * the matching subtype. The shared withDefault method layers fallback values under an instance's
 * own values and returns a new copy of the same concrete class, leaving the receiver and its text
 * unchanged. Only the basic formatted variant stores HTML formatting and an inline link callback;
 * the other three report null for both.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * A text component that supports text with various text types: plain ([String]),
 * formatted ([AnnotatedString] and basic formatting [String]), and raw (styleless [String]).
 *
 * ## Text types
 * [LumiTextView] can render text with following types:
 * - [Plain text][Text.Plain]
 * - [Basic formatted text][Text.BasicFormatted]
 * - [Annotated text][Text.Annotated]
 * - [Raw text][Text.Raw]
 */
object LumiTextView {
    /**
     * Sealed interface for the parameters required to draw a [LumiTextView].
     */
    sealed interface Params {
        /** The text of the composable. */
        val text: LumiTextView.Text

        /** [Modifier] to be applied to the [LumiTextView]. */
        val modifier: Modifier

        /** Visual properties of the text. */
        val visuals: TextVisuals

        /** Positioning properties of the text. */
        val positioning: TextPositioning

        /** Constraints on the text layout. */
        val constraints: TextConstraints

        /** Configuration for autosizing the text. */
        val autoSize: TextAutoSize

        /** HTML formatting options; null for text types that do not use them. */
        val htmlFormatting: TextHtmlFormatting?

        /** Text style to apply. */
        val style: TextStyle

        /** Callback invoked when the text layout is calculated. */
        val onTextLayout: ((TextLayoutResult) -> Unit)?

        /** Callback for any inline link/annotation click. */
        val onInlineLinkClick: ((InlineLinkClick) -> Unit)?

        /**
         * Creates a new [Params] instance with the specified default values.
         */
        fun withDefault(
            modifier: Modifier = Modifier,
            visuals: TextVisuals = TextVisuals(),
            positioning: TextPositioning = TextPositioning(),
            constraints: TextConstraints = TextConstraints(),
            autoSize: TextAutoSize = TextAutoSize.Unspecified,
            htmlFormatting: TextHtmlFormatting = TextHtmlFormatting(),
            style: TextStyle = TextStyle(),
            onTextLayout: ((TextLayoutResult) -> Unit)? = null,
            onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
        ): Params

    }

    /** Defines the kind of text input: plain, basic formatted, annotated, or raw. */
    sealed interface Text {

        /** A plain, self-formatted string. */
        data class Plain(val value: String) : Text

        /** A string with basic formatting. */
        data class BasicFormatted(val value: String) : Text

        /** An annotated string. */
        data class Annotated(val value: AnnotatedString) : Text

        /** An unformatted string. */
        data class Raw(val value: String) : Text
    }

    /**
     * Params for plain text.
     */
    object Plain {
        /**
         * The primary constructor takes the already wrapped Text.Plain. As a data class it gets
         * equals, hashCode and copy from these properties, and because lambdas compare by
         * identity, two instances built with distinct but equivalent onTextLayout lambdas are not
         * equal. htmlFormatting and onInlineLinkClick are not constructor properties, so copy
         * cannot set them.
         */
        data class Params(

            override val text: Text.Plain,
            override val modifier: Modifier = Modifier,
            override val visuals: TextVisuals = TextVisuals(),
            override val positioning: TextPositioning = TextPositioning(),
            override val constraints: TextConstraints = TextConstraints(),
            override val autoSize: TextAutoSize = TextAutoSize.Unspecified,
            override val style: TextStyle = TextStyle(),

            override val onTextLayout: ((TextLayoutResult) -> Unit)? = null,

            ) : LumiTextView.Params {

            /** Constructor taking a [String]. */
            constructor(
                text: String,
                modifier: Modifier = Modifier,
                visuals: TextVisuals = TextVisuals(),
                positioning: TextPositioning = TextPositioning(),
                constraints: TextConstraints = TextConstraints(),
                autoSize: TextAutoSize = TextAutoSize.Unspecified,
                style: TextStyle = TextStyle(),

                onTextLayout: ((TextLayoutResult) -> Unit)? = null,

                ) : this(
                text = LumiTextView.Text.Plain(text),
                modifier = modifier,
                visuals = visuals,
                positioning = positioning,
                constraints = constraints,
                autoSize = autoSize,
                style = style,

                onTextLayout = onTextLayout,
            )

            // Not used for Plain
            override val htmlFormatting: TextHtmlFormatting?
                get() = null

            /**
             * Fixed to null like htmlFormatting above, so code reading a plain instance through
             * the Params interface gets no link handler, whatever was passed to withDefault.
             */
            override val onInlineLinkClick: ((InlineLinkClick) -> Unit)?
                get() = null

            /**
             * The return type Params resolves to Plain.Params itself, so callers keep the concrete
             * type. The htmlFormatting and onInlineLinkClick arguments are accepted only to
             * satisfy the interface and are dropped, because this class has no property to hold
             * them.
             */
            override fun withDefault(
                modifier: Modifier,
                visuals: TextVisuals,
                positioning: TextPositioning,
                constraints: TextConstraints,
                autoSize: TextAutoSize,
                htmlFormatting: TextHtmlFormatting,
                style: TextStyle,
                onTextLayout: ((TextLayoutResult) -> Unit)?,
                onInlineLinkClick: ((InlineLinkClick) -> Unit)?
            ): Params {
                // The instance's own values win throughout. The supplied modifier is placed first
                // in the chain, with this instance's modifier appended after it. Visuals,
                // positioning, constraints and style are merged by calling withDefault on the
                // instance's value with the supplied value as argument. onTextLayout falls back to
                // the supplied callback only when the instance's is null. copy leaves text as it
                // is.
                return copy(
                    modifier = modifier.then(this.modifier),

                    visuals = this.visuals.withDefault(visuals),
                    positioning = this.positioning.withDefault(positioning),
                    constraints = this.constraints.withDefault(constraints),

                    onTextLayout = this.onTextLayout ?: onTextLayout,

                    autoSize = if (this.autoSize !is TextAutoSize.Unspecified) {
                        // Any explicit setting is kept, even one equal to the supplied default.
                        this.autoSize
                    } else {
                        // For example, an instance left at Unspecified merged with a supplied
                        // value A ends up with A; if both are Unspecified, the result stays
                        // Unspecified.
                        autoSize
                    },
                    style = this.style.withDefault(style),
                )
            }

        }
    }

    /**
     * Parameters for a text composable, supporting basic formatting.
     */
    object BasicFormatted {
        /**
         * The only variant whose primary constructor stores htmlFormatting and onInlineLinkClick,
         * so copy and withDefault can change them. htmlFormatting is non-null here, which narrows
         * the nullable type declared on the interface, and the secondary constructor forwards both
         * by name.
         */
        data class Params(
            override val text: Text.BasicFormatted,
            override val modifier: Modifier = Modifier,
            override val visuals: TextVisuals = TextVisuals(),
            override val positioning: TextPositioning = TextPositioning(),
            override val constraints: TextConstraints = TextConstraints(),
            override val autoSize: TextAutoSize = TextAutoSize.Unspecified,
            override val htmlFormatting: TextHtmlFormatting = TextHtmlFormatting(),
            override val style: TextStyle = TextStyle(),

            override val onTextLayout: ((TextLayoutResult) -> Unit)? = null,
            override val onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null

        ) : LumiTextView.Params {

            /** Constructor taking a [String]. */
            constructor(
                text: String,
                modifier: Modifier = Modifier,
                visuals: TextVisuals = TextVisuals(),
                positioning: TextPositioning = TextPositioning(),
                constraints: TextConstraints = TextConstraints(),
                autoSize: TextAutoSize = TextAutoSize.Unspecified,
                htmlFormatting: TextHtmlFormatting = TextHtmlFormatting(),
                style: TextStyle = TextStyle(),

                onTextLayout: ((TextLayoutResult) -> Unit)? = null,
                onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null
            ) : this(
                text = LumiTextView.Text.BasicFormatted(text),
                modifier = modifier,
                visuals = visuals,
                positioning = positioning,
                constraints = constraints,
                autoSize = autoSize,
                style = style,
                htmlFormatting = htmlFormatting,
                onInlineLinkClick = onInlineLinkClick,
                onTextLayout = onTextLayout,
            )

            /**
             * Unlike the other types, this type stores an onInlineLinkClick, so the supplied
             * callback is used when this instance has none. Otherwise the instance's own callback
             * is kept.
             */
            override fun withDefault(
                modifier: Modifier,
                visuals: TextVisuals,
                positioning: TextPositioning,
                constraints: TextConstraints,
                autoSize: TextAutoSize,
                htmlFormatting: TextHtmlFormatting,
                style: TextStyle,
                onTextLayout: ((TextLayoutResult) -> Unit)?,
                onInlineLinkClick: ((InlineLinkClick) -> Unit)?
            ): Params {
                // Follows the same priority as the other variants, with two more fields.
                // htmlFormatting is merged by calling withDefault on the instance's value with the
                // supplied one. onInlineLinkClick, like onTextLayout, keeps the instance's
                // callback unless it is null. The supplied modifier still comes first in the
                // chain, followed by the instance's modifier.
                return copy(
                    modifier = modifier.then(this.modifier),

                    visuals = this.visuals.withDefault(visuals),
                    positioning = this.positioning.withDefault(positioning),
                    constraints = this.constraints.withDefault(constraints),

                    onTextLayout = this.onTextLayout ?: onTextLayout,

                    autoSize = if (this.autoSize !is TextAutoSize.Unspecified) {
                        // An explicit autosize on this instance always overrides the supplied
                        // default.
                        this.autoSize
                    } else {
                        // Only reached when the instance left autoSize at Unspecified, so the
                        // supplied value, which may itself be Unspecified, is used.
                        autoSize
                    },

                    htmlFormatting = this.htmlFormatting.withDefault(htmlFormatting),
                    onInlineLinkClick = this.onInlineLinkClick ?: onInlineLinkClick,
                    style = this.style.withDefault(style),
                )
            }

        }
    }

    /**
     * Params for an annotated string.
     */
    object Annotated {
        /**
         * Has the same field set as Plain.Params but holds Text.Annotated. The secondary
         * constructor wraps a bare AnnotatedString. There is no stored HTML formatting or link
         * callback, so copy cannot set either.
         */
        data class Params(
            override val text: Text.Annotated,
            override val modifier: Modifier = Modifier,
            override val visuals: TextVisuals = TextVisuals(),
            override val positioning: TextPositioning = TextPositioning(),
            override val constraints: TextConstraints = TextConstraints(),
            override val autoSize: TextAutoSize = TextAutoSize.Unspecified,
            override val style: TextStyle = TextStyle(),

            override val onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        ) : LumiTextView.Params {


            /** Constructor taking an [AnnotatedString]. */
            constructor(
                text: AnnotatedString,
                modifier: Modifier = Modifier,
                visuals: TextVisuals = TextVisuals(),
                positioning: TextPositioning = TextPositioning(),
                constraints: TextConstraints = TextConstraints(),
                autoSize: TextAutoSize = TextAutoSize.Unspecified,
                style: TextStyle = TextStyle(),

                onTextLayout: ((TextLayoutResult) -> Unit)? = null,
            ) : this(
                text = LumiTextView.Text.Annotated(text),
                modifier = modifier,
                visuals = visuals,
                positioning = positioning,
                constraints = constraints,
                autoSize = autoSize,
                style = style,

                onTextLayout = onTextLayout,
            )

            // Not used for AnnotatedString
            override val htmlFormatting: TextHtmlFormatting?
                get() = null

            /**
             * Always null, so the interface reports no link handler for annotated instances, and
             * the onInlineLinkClick argument to withDefault has nowhere to go.
             */
            override val onInlineLinkClick: ((InlineLinkClick) -> Unit)?
                get() = null

            /**
             * Returns Annotated.Params, the nested class itself, and discards the htmlFormatting
             * and onInlineLinkClick arguments in the same way as the plain variant.
             */
            override fun withDefault(
                modifier: Modifier,
                visuals: TextVisuals,
                positioning: TextPositioning,
                constraints: TextConstraints,
                autoSize: TextAutoSize,
                htmlFormatting: TextHtmlFormatting,
                style: TextStyle,
                onTextLayout: ((TextLayoutResult) -> Unit)?,
                onInlineLinkClick: ((InlineLinkClick) -> Unit)?
            ): Params {


                // Merges field by field, with the instance's values taking priority. Supplied
                // modifier elements come before the instance's in the resulting chain. Grouped
                // settings and style are combined through their withDefault calls, and
                // onTextLayout keeps the instance's callback when it is not null.
                return copy(
                    modifier = modifier.then(this.modifier),

                    visuals = this.visuals.withDefault(visuals),
                    positioning = this.positioning.withDefault(positioning),
                    constraints = this.constraints.withDefault(constraints),

                    onTextLayout = this.onTextLayout ?: onTextLayout,

                    autoSize = if (this.autoSize !is TextAutoSize.Unspecified) {
                        // The instance chose a concrete autosize mode, so it is kept.
                        this.autoSize
                    } else {
                        // The instance was Unspecified, so it defers to the supplied mode.
                        autoSize
                    },
                    style = this.style.withDefault(style),
                )
            }
        }
    }

    /**
     * Params for a raw text composable.
     * This type is tailored for handling raw text input
     * that lacks additional styling.
     */
    object Raw {
        /**
         * Mirrors the plain and annotated variants but holds Text.Raw. Its text goes through the
         * same style, visuals and callbacks, and it carries no HTML formatting or link handling
         * fields.
         */
        data class Params(
            override val text: Text.Raw,
            override val modifier: Modifier = Modifier,
            override val visuals: TextVisuals = TextVisuals(),
            override val positioning: TextPositioning = TextPositioning(),
            override val constraints: TextConstraints = TextConstraints(),
            override val autoSize: TextAutoSize = TextAutoSize.Unspecified,
            override val style: TextStyle = TextStyle(),

            override val onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        ) : LumiTextView.Params {


            /** Constructor taking a [String]. */
            constructor(
                text: String,
                modifier: Modifier = Modifier,
                visuals: TextVisuals = TextVisuals(),
                positioning: TextPositioning = TextPositioning(),
                constraints: TextConstraints = TextConstraints(),
                autoSize: TextAutoSize = TextAutoSize.Unspecified,
                style: TextStyle = TextStyle(),

                onTextLayout: ((TextLayoutResult) -> Unit)? = null,

                ) : this(
                text = LumiTextView.Text.Raw(text),
                modifier = modifier,
                visuals = visuals,
                positioning = positioning,
                constraints = constraints,
                autoSize = autoSize,
                style = style,

                onTextLayout = onTextLayout,
            )

            // Not used for Raw text
            override val htmlFormatting: TextHtmlFormatting?
                get() = null

            /**
             * Returns null like htmlFormatting, so raw instances never expose a link handler
             * through the interface.
             */
            override val onInlineLinkClick: ((InlineLinkClick) -> Unit)?
                get() = null

            /**
             * Returns Raw.Params and ignores the supplied htmlFormatting and onInlineLinkClick,
             * since the class has no property for either.
             */
            override fun withDefault(
                modifier: Modifier,
                visuals: TextVisuals,
                positioning: TextPositioning,
                constraints: TextConstraints,
                autoSize: TextAutoSize,
                htmlFormatting: TextHtmlFormatting,
                style: TextStyle,
                onTextLayout: ((TextLayoutResult) -> Unit)?,
                onInlineLinkClick: ((InlineLinkClick) -> Unit)?
            ): Params {
                // Produces a new instance with the instance's values taking priority over the
                // supplied defaults. The resulting modifier runs the supplied elements first and
                // then the instance's, and onTextLayout uses the supplied callback only when the
                // instance's is null.
                return copy(
                    modifier = modifier.then(this.modifier),

                    visuals = this.visuals.withDefault(visuals),
                    positioning = this.positioning.withDefault(positioning),
                    constraints = this.constraints.withDefault(constraints),

                    onTextLayout = this.onTextLayout ?: onTextLayout,

                    autoSize = if (this.autoSize !is TextAutoSize.Unspecified) {
                        // A non-Unspecified instance value overrides the supplied default.
                        this.autoSize
                    } else {
                        // Falls back to the supplied mode, which keeps Unspecified when both sides
                        // are Unspecified.
                        autoSize
                    },
                    style = this.style.withDefault(style),
                )
            }

        }
    }

}
