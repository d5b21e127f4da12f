/*
 * Models the outcome of processing as one of four closed cases: a captured ID with a completeness
 * flag, a localized-only ID, no ID, or an error message. Every case except the error may carry a
 * capture issue. Because the interface is sealed, a when over it can be exhaustive without an else
 * branch. Each case defines equality over its own fields, so two results of the same case with
 * equal fields are equal and hash alike.
 */
package com.belritra.datacapture.id.internal.module.viz

import com.belritra.datacapture.id.internal.module.NativeIdCaptureIssue
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId

sealed interface IdCaptureResult {
    /**
     * Always holds a non-null captured ID, while the completeness flag and the optional issue are
     * stored as given.
     */
    class CapturedResult(
        private val id: NativeCapturedId,
        private val isComplete: Boolean,
        private val issue: NativeIdCaptureIssue?
    ) : IdCaptureResult {
        fun getId(): NativeCapturedId = id

        fun getIssue(): NativeIdCaptureIssue? = issue

        fun isComplete(): Boolean = isComplete

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is CapturedResult -> false
            id != other.id -> false
            isComplete != other.isComplete -> false
            issue != other.issue -> false
            else -> true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // The Boolean's hash joins the same multiply-by-31 chain, so two results that differ
            // only in isComplete usually get different hashes.
            result = (31 * result) + isComplete.hashCode()
            result = (31 * result) + (issue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Captured(id=$id, isComplete=$isComplete, issue=$issue)"
    }

    /**
     * Holds an ID that was only localized, with no completeness flag.
     */
    class LocalizedResult(
        private val id: NativeLocalizedOnlyId,
        private val issue: NativeIdCaptureIssue?
    ) : IdCaptureResult {
        fun getId(): NativeLocalizedOnlyId = id

        fun getIssue(): NativeIdCaptureIssue? = issue

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is LocalizedResult -> false
            id != other.id -> false
            issue != other.issue -> false
            else -> true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = (31 * result) + (issue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Localized(id=$id, issue=$issue)"
    }

    /**
     * Carries only the optional issue, so two NoneResults with null issues are equal and both hash
     * to 0.
     */
    class NoneResult(
        private val issue: NativeIdCaptureIssue?
    ) : IdCaptureResult {
        fun getIssue(): NativeIdCaptureIssue? = issue

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is NoneResult -> false
            issue != other.issue -> false
            else -> true
        }

        override fun hashCode(): Int = issue?.hashCode() ?: 0

        override fun toString(): String = "None(issue=$issue)"
    }

    /**
     * Holds only a non-null message and, unlike the other cases, no issue.
     */
    class ErrorResult(
        private val message: String
    ) : IdCaptureResult {
        fun getMessage(): String = message

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ErrorResult -> false
            message != other.message -> false
            else -> true
        }

        override fun hashCode(): Int = message.hashCode()

        override fun toString(): String = "Error(message=$message)"
    }
}
