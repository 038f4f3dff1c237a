/*
 * Checks an eleven-digit number: after dashes and spaces are removed it is parsed as a Long and
 * split into digits. The last digit must equal (10 - weighted sum of the first ten mod 10) mod 10.
 * Null or unparseable input fails.
 */
package com.lanrifen.ui.validation.rule

class RulePesel(errorMsgResId: Int) : ValidationRule<String>(errorMsgResId) {

    override fun validate(target: String?): Boolean {
        if (target == null) return false

        try {
            val digits = longToDigits(convertValueToLong(target))
            // leading zeros are lost in the numeric conversion, so they are restored here
            val digitCount = target.count { it.isDigit() }
            // Prepends as many zeros as parsing dropped; e.g. "02070803628" parses to 2070803628,
            // which has ten digits, so one zero is added.
            val targetDigits = List(maxOf(digitCount - digits.size, 0)) { 0 } + digits
            if (targetDigits.size != PESEL_LENGTH) return false

            var sum = 0
            for (i in SUM_WEIGHTS.indices) {
                sum += targetDigits[i] * SUM_WEIGHTS[i]
            }
            // A sum ending in 0 gives 10 here, which is mapped to 0 below.
            var result = 10 - sum % 10
            if (result == 10) {
                result = 0
            }
            return result == targetDigits.last()
        } catch (e: NumberFormatException) {
            return false
        }
    }

    private fun convertValueToLong(value: String): Long {
        return value.replace("-", "").replace(" ", "").toLong()
    }

    private fun longToDigits(num: Long): List<Int> {
        val digits = mutableListOf<Int>()
        var number = num

        while (number != 0L) {
            digits.add((number % 10).toInt())
            number /= 10
        }

        return digits.reversed()
    }

    companion object {

        private const val PESEL_LENGTH = 11

        /**
         * Next values are weights used in sum operation.
         * Positions of values in that list is important.
         */
        private val SUM_WEIGHTS = intArrayOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3)

    }

}
