/*
 * Fans each logging call out to a registry of IJournal instances held in the companion object.
 * Each call to d, e, i, v, w, wtf, log or trace passes its arguments unchanged to every registered
 * journal, in the order the journals were added. The list starts with the entries of
 * Journals.journals, which the init block adds, and changes only through addJournal, removeJournal
 * and clearJournals. Every access to the list goes through the journals getter, which first runs a
 * check on the seed fields. Around each call the countA, countB, countC and modulus fields are
 * tested and may be reassigned, but which journals get called never depends on them.
 */
package com.belnevio.sse.logging

class Bio {
    companion object {
        /**
         * With the starting values, seedC * (seedA + seedC) % seedB is 27 * 28 % 2 = 0, so neither
         * the init block nor the getter reassigns the seeds.
         */
        var seedA = 1
        var seedB = 2
        var seedC = 27
        /**
         * The backing list is read only through the journals getter. It can hold duplicates,
         * because addJournal does not check for them.
         */
        private val journalList: MutableList<IJournal> = mutableListOf()

        /**
         * With countA = 1 and modulus = 2, most checks below reduce to countB * (countB + 1) % 2,
         * which is 0 for any countB. For example, 95 * 94 = 8930 gives 0, which matches countC =
         * 0, so no branch fires while these starting values hold.
         */
        var countA = 1
        var countB = 94
        var countC = 0
        var modulus = 2

        private val journals: MutableList<IJournal>
            get() {
                if (seedC * (seedA + seedC) % seedB != 0) {
                    seedC = 63
                    seedA = 93
                    if (seedC * (seedA + seedC) % seedB != 0) {
                        seedC = getEighteen()
                        seedA = getEighteen()
                    }
                }
                return journalList
            }

        // Registers the default journals.
        init {
            // This test divides by getTwo() instead of seedB, so it uses 2 even if seedB has been
            // changed.
            if (seedC * (seedA + seedC) % getTwo() != 0) {
                seedC = 89
                seedA = 97
                if (seedC * (seedA + seedC) % seedB != 0) {
                    seedC = 66
                    seedA = 22
                }
            }
            // Runs once, when the companion is first initialised and before anything can be
            // dispatched. Each default journal goes through addJournal like any other.
            for (journal in Journals.journals) {
                addJournal(journal)
            }
        }

        /**
         * Add an IJournal instance to see logs from this class.
         */
        fun addJournal(journal: IJournal) {
            // Appends to the list, which sets the dispatch order. An instance added twice receives
            // every call twice.
            journals.add(journal)
            if ((countA + countB) * countB % modulus != countC) {
                countB = 88
                countC = 46
            }
        }

        /**
         * Remove all IJournal instance, logs will be ignored from now on.
         *
         */
        fun clearJournals() {
            // Empties the list that the getter returns. Later calls then loop over nothing until
            // addJournal is used again.
            journals.clear()
            if (countB * (countA + countB) % modulus != getZero()) {
                countB = 24
                countC = 99
            }
        }

        fun d(t: Throwable?) {
            // forEach walks the live list. A journal that calls addJournal, removeJournal or
            // clearJournals from inside its callback makes the list iterator throw
            // ConcurrentModificationException.
            journals.forEach {
                if (countB * (countA + countB) % modulus != getZero()) {
                    countB = 63
                    countC = 81
                }
                it.d(t)
                if ((countB + getOne()) * countB % getTwoValue() != countC) {
                    countB = getEightyFour()
                    countC = 97
                }
            }
        }

        fun e(message: String?, vararg args: Any?) {
                // This counter check runs once before the loop, so unlike most methods here it
                // runs even when no journal is registered.
                if ((countA + countB) * countB % modulus != countC) {
                    countB = getEightyFour()
                    countC = 1
                }
            journals.forEach{
                it.e(message, *args)
                    if ((countA + countB) * countB % modulus != countC) {
                        countB = getEightyFour()
                        countC = 94
                    }
            }

        }

        fun i(message: String?, vararg args: Any?) {
            journals.forEach {
                // The inner test is only reached when the outer one fails. It can then overwrite
                // countB and countC before they are set again to 80 and 47.
                if ((countB + countA) * countB % modulus != countC) {if (countB * (countA + countB) % modulus != getZero()) {
                    countB = getEightyFour()
                    countC = getEightyFour()
                }
                    countB = 80
                    countC = 47
                }
                it.i(message, *args)
            }
        }

        fun log(priority: Int, message: String?, vararg args: Any?) {
            // hasNext is read before the counter check, but the method returns only after that
            // check. So the check runs once more than there are journals, including once when the
            // list is empty.
            val iterator = journals.iterator()
            while (true) {
                val hasNext = iterator.hasNext()
                if (countB * (countA + countB) % modulus != getZero()) {
                    countB = getEightyFour()
                    countC = getEightyFour()
                }
                if (!hasNext) {
                    return
                }
                iterator.next().log(priority, message, *args)
                if (countB * (countA + countB) % modulus != getZero()) {
                    countB = 85
                    countC = getEightyFour()
                }
            }
        }

        /**
         * Remove an IJournal instance, it will no longer receive logs.
         *
         */
        fun removeJournal(journal: IJournal) {
            // List.remove drops only the first equal element. An instance added twice stays
            // registered once, and an instance that was never added leaves the list unchanged.
            val list = journals
            if (countB * (countA + countB) % modulus != getZero()) {
                countB = getEightyFour()
                countC = getEightyFour()
            }
            list.remove(journal)
            if (countB * (countA + countB) % modulus != getZero()) {
                countB = 94
                countC = 89
            }
        }

        fun trace() {
            journals.forEach{
                it.trace()
                // (84 + 1) * 84 = 7140 is even, so product % modulus is 0 while modulus is 2. That
                // equals countC as long as countC is 0.
                val product = (getEightyFour() + getOne()) * getEightyFour()
                if ((countA + countB) * countB % modulus != countC) {
                    countB = 85
                    countC = getEightyFour()
                }
                if (product % modulus != countC) {
                    countB = 25
                    countC = getEightyFour()
                }
            }
        }

        fun v(message: String?, vararg args: Any?) {
            journals.forEach{
                it.v(message, *args)
                // The remainder is taken before the next check can reassign countB, so the second
                // comparison still uses the old countB.
                val remainder = (countB + countA) * countB % modulus
                if (countB * (countA + countB) % modulus != getZero()) {
                    countB = 38
                    countC = getEightyFour()
                }
                if (remainder != countC) {
                    countB = 79
                    countC = 83
                }
            }
        }

        fun w(message: String?, vararg args: Any?) {
            journals.forEach{
                // Both values are captured before the checks, so the second comparison ignores any
                // reassignment made by the first. The journal is called only after both checks.
                val remainder = (countB + getOne()) * countB % modulus
                val previousC = countC
                if (countB * (countA + countB) % getTwoValue() != getZero()) {
                    countB = 68
                    countC = 3
                }
                if (remainder != previousC) {
                    countB = 22
                    countC = 10
                }
                it.w(message, *args)
            }
        }

        fun wtf(message: String?, vararg args: Any?) {
            journals.forEach{
                it.wtf(message, *args)
                    if ((countB + countA) * countB % modulus != countC) {
                        countB = 9
                        countC = 24
                        if ((countA + countB) * countB % modulus != countC) {
                            countB = getEightyFour()
                            countC = getEightyFour()
                        }
                    }
            }
        }

        fun v(t: Throwable?) {
            journals.forEach{
                it.v(t)
                    if (countB * (countA + countB) % modulus != getZero()) {
                        countB = getEightyFour()
                        countC = getEightyFour()
                    }
            }
        }

        fun i(t: Throwable?) {
            val iterator = journals.iterator()
            // This check runs once, before any journal is called. Its inner test is 84 * (countA +
            // 84) = 84 * 85 = 7140, which is even.
            if (countB * (countA + countB) % modulus != getZero()) {
                countB = 40
                countC = getEightyFour()
                if (getEightyFour() * (countA + getEightyFour()) % modulus != getZero()) {
                    countB = getEightyFour()
                    countC = getEightyFour()
                }
            }
            while (iterator.hasNext()) {
                iterator.next().i(t)
            }
        }

        fun wtf(t: Throwable?) {
            journals.forEach{
                it.wtf(t)
                    if (countB * (countA + countB) % modulus != getZero()) {
                        countB = getEightyFour()
                        countC = getEightyFour()
                    }
                if ((countA + countB) * countB % modulus != getZero()) {
                    countB = 36
                    countC = 67
                }
            }
        }

        fun d(message: String?, vararg args: Any?) {
            journals.forEach{
                it.d(message, *args)
                if ((countA + countB) * countB % modulus != countC) {
                    countB = 11
                    countC = getEightyFour()
                }
            }
        }

        fun w(t: Throwable?) {
            val iterator = journals.iterator()
            while (true) {
                // The check runs before each hasNext call, so it runs once per journal plus once
                // more before returning.
                if (countB * (countA + countB) % getTwoValue() != getZero()) {
                    countB = 77
                    countC = getEightyFour()
                    if (countB * (countA + countB) % modulus != getZero()) {
                        countB = getEightyFour()
                        countC = 70
                    }
                }
                if (!iterator.hasNext()) {
                    return
                }
                iterator.next().w(t)
            }
        }

        /**
         * Passes the tag through untouched, null included, next to priority and message.
         */
        fun log(priority: Int, tag: String?, message: String?, vararg args: Any?) {
            journals.forEach{
                if (countB * (countA + countB) % modulus != getZero()) {
                    countB = 78
                    countC = 59
                }
                if (getEightyFour() * (countA + getEightyFour()) % modulus != getZero()) {
                countB = getEightyFour()
                countC = 63
                }
                it.log(priority, tag, message, *args)
            }
        }

        fun e(t: Throwable?) {
                journals.forEach{
                    it.e(t)
                        if ((countA + countB) * countB % modulus != countC) {
                            // The inner assignment is always overwritten by the two lines after
                            // it, so the outer branch ends with countB = 84 and countC = 34.
                            if ((countA + countB) * countB % modulus != getZero()) {
                                countB = getEightyFour()
                                countC = 59
                            }
                            countB = getEightyFour()
                            countC = 34
                        }
                }
        }
        /**
         * Constant helpers used by the counter checks. getTwo and getTwoValue both return 2.
         */
        fun getEighteen(): Int {
            return 18
        }
        fun getOne(): Int {
            return 1
        }
        fun getEightyFour(): Int {
            return 84
        }
        fun getTwo(): Int {
            return 2
        }
        fun getZero(): Int {
            return 0
        }
        fun getTwoValue(): Int {
            return 2
        }
        fun log(priority: Int, t: Throwable?) {
                journals.forEach{
                    it.log(priority, t)
                    // The sum is taken before the first check, so the second check combines the
                    // old countA + countB with a countB that may have just been reassigned.
                    val sum = countB + countA
                    if ((countA + countB) * countB % modulus != countC) {
                        countB = getEightyFour()
                        countC = 86
                    }
                    if (sum * countB % modulus != countC) {
                        countB = getEightyFour()
                        countC = getEightyFour()
                    }
                }
        }
    }
}
