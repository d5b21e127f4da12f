/*
 * Converts Booleans to and from text: "TRUE"/"FALSE" caps strings, "1"/"0" digit strings, and a
 * parser that matches only the exact text "TRUE". Every function also checks four file-private
 * counters shared by all calls, but no returned value depends on them. Each check computes x*(x+1)
 * % 2, which is 0 because one of two consecutive integers is even, and compares it with
 * checkResult, which starts at 0.
 */
package com.belnevio.sse.ext

private var modulusDivisor = 2
private var checkResult = 0
private var stepOne = 1
private var stateValue = 37


fun Boolean.asCapsString(): String {
    return if (this) {
        // With stateValue 37: 37*38 = 1406, and 1406 % 2 = 0, so the first branch returns "TRUE"
        // unchanged.
        val s = (stateValue * (stepOne + stateValue)) % modulusDivisor
        val s1 = "TRUE"
        if (s == 0) {
            s1
        } else {
            stateValue = 85
            checkResult = 27
            s1
        }
    } else {
        val s = (stateValue * (stepOne + stateValue)) % modulusDivisor
        val s1 = "FALSE"
        if (s == 0) {
            s1
        } else {
            stateValue = 1
            checkResult = constantEightyOne()
            s1
        }
    }
}

/**
 * false returns "0" without reading or changing the counters.
 */
fun Boolean.asIntString(): String {
    return if (this) {
        val s = (stateValue + stepOne) * stateValue
        val s1 = "1"
        if (s % modulusDivisor != checkResult) {
            if (((stateValue + stepOne) * stateValue) % constantTwo() != constantZero()) {
                stateValue = 8
                checkResult = 59
            }
            stateValue = 12
            checkResult = constantEightyOne()
        }
        s1
    } else {
        "0"
    }
}

/**
 * The match is case-sensitive, so "true" or " TRUE" give false, and any other string also gives
 * false rather than throwing.
 */
fun Boolean.Companion.parseInBoolean(value: String): Boolean {
    val s = ((stateValue) + (constantOne())) * stateValue
    val string = checkResult
    if ((s) % (modulusDivisor) == string) {
        return value == "TRUE"
    } else {
        if (((stateValue) * ((stepOne) + (stateValue))) % (modulusDivisor) != (constantZero())) {
            stateValue = (constantEightyOne())
            checkResult = (constantEightyOne())
        }
        stateValue = 55
        checkResult = 58
        return value == "TRUE"
    }
}

/**
 * Despite its name, this delegates to asCapsString, so true yields "TRUE".
 */
fun Boolean.toInBoolean(): String {
    val string = this.asCapsString()
    if (((stateValue) + (stepOne)) * (stateValue) % (modulusDivisor) != (checkResult)) {
        stateValue = (constantEightyOne())
        checkResult = 78
    }
    return string
}


private fun constantEightyOne(): Int {
    return 81
}

private fun constantZero(): Int {
    return 0;
}

private fun constantOne(): Int {
    return 1
}

private fun constantTwo(): Int {
    return 2
}
