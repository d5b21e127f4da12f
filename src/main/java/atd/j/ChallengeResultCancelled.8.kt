package atd.j

import android.app.Application

import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.boximpl
import atd.bb.equalsimpl0
import atd.bb.onOptionsItemSelected
import atd.bb.requireNonLessThan
import atd.bb.setAccessibilityDataSensitive
import atd.bb.unboximpl
import atd.bb.unregisterForContextMenu
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters

/**
 * Holds only companion members; every builder returns an AuthenticationRequestParameters for one
 * device or SDK field and shares the two counters below.
 */
class ChallengeResultCancelled {

    companion object {

        // Counters whose parity guards branches that throw; they never affect the returned value.
        private var primaryCounter = 0
        /**
         * Both counters stay in 0..127 because every write reduces modulo 128; they are shared by
         * all builders, so the outcome of one call depends on which builders ran before it.
         */
        private var secondaryCounter = 0

        private fun setInputLabelTextColor(application: Application): AuthenticationRequestParameters {
            // The parameter is built before the parity check, so any work it does still happens
            // even when the call then throws.
            val parameter = atd.x.getSDKEphemeralPublicKey(application)
            val next = secondaryCounter + 73
            primaryCounter = next % 128
            // Throws when secondaryCounter is even: from the initial 0, next is 73, which is odd,
            // so the NullPointerException is raised.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun setInputLabelTextFontName(application: Application): AuthenticationRequestParameters {
            val parameter = atd.x.getMessageVersion(application)
            val next = primaryCounter + 77
            secondaryCounter = next % 128
            // Throws when primaryCounter is odd; from 0, next is 77 and the parameter is returned,
            // leaving secondaryCounter at 77.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        // Created through the dispatcher instead of a direct constructor call.
        private fun setInputLabelTextFontSize(application: Application): AuthenticationRequestParameters? {
            val args = arrayOf<Any?>(application)
            // The two keys and the paired integer constants are handed to the dispatcher together;
            // their values must stay matched to what the dispatcher expects.
            val firstKey = unregisterForContextMenu.getSDKReferenceNumber()
            val secondKey = unboximpl.getSDKReferenceNumber()
            // The dispatcher result is cast with a nullable type, so a null result passes through
            // to the caller.
            return getSDKReferenceNumber(
                requireNonLessThan.getSDKTransactionID(),
                DeviceParameterResultSuccessLongValue.getDeviceData(), -2061653787, args, firstKey,
                secondKey, 2061653820
            ) as AuthenticationRequestParameters?
        }

        private fun setLabelCustomization(application: Application): AuthenticationRequestParameters {
            val parameter = atd.o.AuthenticationRequestParameters(application)
            val next = secondaryCounter + 49
            primaryCounter = next % 128
            if (next % 2 != 0) {
                // Integer division by zero raises ArithmeticException; it fires when
                // secondaryCounter is even (0 + 49 = 49 is odd).
                41 / 0
            }
            return parameter
        }

        private fun setScreenCustomization(application: Application): AuthenticationRequestParameters {
            val parameter = atd.p.getSDKTransactionID(application)
            val next = primaryCounter + 49
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                // Raises ArithmeticException when primaryCounter is odd, since an odd value plus
                // 49 is even.
                84 / 0
            }
            return parameter
        }

        // Created through the dispatcher instead of a direct constructor call.
        private fun setSelectionIndicatorTintColor(application: Application): AuthenticationRequestParameters? {
            val args = arrayOf<Any?>(application)
            val firstKey = setAccessibilityDataSensitive.getSDKReferenceNumber()
            val secondKey = onOptionsItemSelected.AuthenticationRequestParameters()
            return getSDKReferenceNumber(
                DeviceParameterResultFailure.AuthenticationRequestParameters(),
                equalsimpl0.AuthenticationRequestParameters(), 1991492597, args, firstKey, secondKey, -1991492591
            ) as AuthenticationRequestParameters?
        }

        private fun setSelectionItemCustomization(application: Application): AuthenticationRequestParameters {
            val parameter = atd.y.getDeviceData(application)
            val next = primaryCounter + 101
            secondaryCounter = next % 128
            // Adding the odd constant 101 flips parity, so this throws exactly when primaryCounter
            // is odd.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun setStatusBarColor(application: Application): AuthenticationRequestParameters {
            val parameter = atd.x.getAdditionalDetails(application)
            val next = secondaryCounter + 97
            primaryCounter = next % 128
            if (next % 2 != 0) {
                // Raises ArithmeticException when secondaryCounter is even; for example, 30 + 97 =
                // 127 is odd.
                76 / 0
            }
            return parameter
        }

        private fun setTextBoxCustomization(application: Application): AuthenticationRequestParameters {
            val parameter = atd.o.getDeviceData(application)
            // Updates the counter without any check, so this builder never throws on its own
            // account; 100 + 25 wraps to 125.
            secondaryCounter = (primaryCounter + 25) % 128
            return parameter
        }

        private fun setTextColor(application: Application): AuthenticationRequestParameters {
            val parameter = atd.q.getSDKReferenceNumber(application)
            val next = secondaryCounter + 45
            primaryCounter = next % 128
            // Throws when secondaryCounter is even, because 45 is odd.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun setTextFontName(application: Application): AuthenticationRequestParameters {
            val parameter = atd.q.getSDKTransactionID(application)
            val next = primaryCounter + 73
            secondaryCounter = next % 128
            // Raises ArithmeticException when primaryCounter is odd; for example, 5 + 73 = 78 is
            // even.
            if (next % 2 == 0) {
                48 / 0
            }
            return parameter
        }

        private fun setTextFontSize(application: Application): AuthenticationRequestParameters {
            val parameter = atd.q.getSDKAppID(application)
            val next = primaryCounter + 39
            secondaryCounter = next % 128
            // Throws when primaryCounter is odd, because adding 39 gives an even sum.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun setToolbarCustomization(application: Application): AuthenticationRequestParameters {
            val parameter = atd.o.getSDKAppID(application)
            val next = primaryCounter + 19
            secondaryCounter = next % 128
            // Raises ArithmeticException when primaryCounter is odd, because 19 is odd.
            if (next % 2 == 0) {
                87 / 0
            }
            return parameter
        }

        private fun show(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.CompletionEvent(application)
            // Has no parity check; only the counter update follows the build, so 100 + 51 = 151
            // wraps to 23.
            primaryCounter = (secondaryCounter + 51) % 128
            return parameter
        }

        private fun timedout(): AuthenticationRequestParameters {
            val parameter = atd.l.ChallengeResultKt()
            val next = primaryCounter + 33
            secondaryCounter = next % 128
            // Takes no Application; throws when primaryCounter is odd.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun toString(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.getSDKEphemeralPublicKey(application)
            val next = primaryCounter + 65
            secondaryCounter = next % 128
            // Throws when primaryCounter is odd, because an odd value plus 65 is even.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun valueOf(application: Application): AuthenticationRequestParameters {
            val parameter = atd.w.ChallengeResultError(application)
            val next = primaryCounter + 125
            secondaryCounter = next % 128
            // Throws when primaryCounter is odd, because 125 is odd.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun values(application: Application): AuthenticationRequestParameters {
            val parameter = atd.w.ChallengeResult(application)
            val next = secondaryCounter + 41
            primaryCounter = next % 128
            // Throws when secondaryCounter is even, because 41 is odd.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        // Created through the dispatcher instead of a direct constructor call.
        private fun writeToParcel(application: Application): AuthenticationRequestParameters? {
            val args = arrayOf<Any?>(application)
            val firstKey = boximpl.getDeviceData()
            val secondKey = setAccessibilityDataSensitive.getSDKReferenceNumber()
            return getSDKReferenceNumber(
                equalsimpl0.AuthenticationRequestParameters(),
                equalsimpl0.AuthenticationRequestParameters(), -263607563, args, firstKey, secondKey,
                263607587
            ) as AuthenticationRequestParameters?
        }

        private fun ChallengeResultKt(): AuthenticationRequestParameters {
            val parameter = atd.l.getAdditionalDetails()
            // The methods from here up to the next guarded one only advance a counter and always
            // return the built parameter.
            primaryCounter = (secondaryCounter + 31) % 128
            return parameter
        }

        private fun InitializeResultKt(): AuthenticationRequestParameters {
            val parameter = atd.p.getSDKAppID()
            // 70 + 67 = 137 wraps to 9.
            primaryCounter = (secondaryCounter + 67) % 128
            return parameter
        }

        private fun getErrorCode(): AuthenticationRequestParameters {
            val parameter = atd.l.completed()
            secondaryCounter = (primaryCounter + 45) % 128
            return parameter
        }

        private fun getErrorDetails(): AuthenticationRequestParameters {
            val parameter = atd.l.ChallengeStatusHandler()
            secondaryCounter = (primaryCounter + 25) % 128
            return parameter
        }

        private fun initialize(): AuthenticationRequestParameters {
            val parameter = atd.v.getSDKReferenceNumber()
            // 10 + 121 = 131 wraps to 3.
            primaryCounter = (secondaryCounter + 121) % 128
            return parameter
        }

        private fun show(): AuthenticationRequestParameters {
            val parameter = atd.t.AuthenticationRequestParameters()
            primaryCounter = (secondaryCounter + 33) % 128
            return parameter
        }

        private fun ChallengeStatusHandler(): AuthenticationRequestParameters {
            val parameter = atd.l.ChallengeResult()
            secondaryCounter = (primaryCounter + 25) % 128
            return parameter
        }

        private fun CompletionEvent(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.runtimeError(application)
            // 30 + 103 = 133 wraps to 5.
            secondaryCounter = (primaryCounter + 103) % 128
            return parameter
        }

        private fun InitializeResult(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.ChallengeResultCancelled(application)
            primaryCounter = (secondaryCounter + 55) % 128
            return parameter
        }

        private fun InitializeResultFailure(): AuthenticationRequestParameters {
            val parameter = atd.m.AuthenticationRequestParameters()
            val next = secondaryCounter + 23
            primaryCounter = next % 128
            // Throws when secondaryCounter is even, because 23 is odd.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun InitializeResultSuccess(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.BuildConfig(application)
            secondaryCounter = (primaryCounter + 41) % 128
            return parameter
        }

        private fun equals(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.ChallengeResultCompleted(application)
            primaryCounter = (secondaryCounter + 103) % 128
            return parameter
        }

        private fun getErrorDescription(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.getErrorCode(application)
            // 10 + 123 = 133 wraps to 5.
            primaryCounter = (secondaryCounter + 123) % 128
            return parameter
        }

        private fun getTransactionID(): AuthenticationRequestParameters {
            val parameter = atd.l.cancelled()
            secondaryCounter = (primaryCounter + 41) % 128
            return parameter
        }

        private fun hide(): AuthenticationRequestParameters {
            val parameter = atd.m.getSDKTransactionID()
            val next = secondaryCounter + 95
            primaryCounter = next % 128
            // Throws when secondaryCounter is even, because 95 is odd.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun timedout(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.protocolError(application)
            secondaryCounter = (primaryCounter + 27) % 128
            return parameter
        }

        private fun ErrorMessage(): AuthenticationRequestParameters {
            val parameter = atd.l.onCompletion()
            val next = secondaryCounter + 47
            primaryCounter = next % 128
            // Throws when secondaryCounter is even, because 47 is odd.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun cancelled(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.cancelled(application)
            val next = primaryCounter + 91
            secondaryCounter = next % 128
            // Throws when primaryCounter is odd, because 91 is odd.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun AuthenticationRequestParameters(application: Application): AuthenticationRequestParameters {
            val parameter = atd.n.ChallengeResult(application)
            val next = primaryCounter + 41
            secondaryCounter = next % 128
            // Throws when primaryCounter is odd, because 41 is odd; in every guarded builder an
            // odd constant makes the throw depend only on the parity of the counter that was read.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }
    }

}
