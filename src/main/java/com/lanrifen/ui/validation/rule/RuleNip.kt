/*
 * Checks a ten-digit number with a weighted check digit: dashes and spaces are removed, the rest
 * is parsed as a Long and split into digits, and the weighted sum of the first nine modulo 11 must
 * equal the tenth.
 */
package com.lanrifen.ui.validation.rule

class RuleNip(errorMsgResId: Int) : ValidationRule<String>(errorMsgResId) {

    override fun validate(target: String?): Boolean {
        if (target == null) return false

        try {
            val targetDigits = longToDigits(convertValueToLong(target))
            if (targetDigits.size != NIP_LENGTH) return false

            var sum = 0
            for (i in SUM_WEIGHTS.indices) {
                sum += targetDigits[i] * SUM_WEIGHTS[i]
            }
            // A remainder of 10 never equals a digit, so such input fails; e.g. 1234563218 sums to
            // 118, and 118 % 11 = 8.
            return sum % 11 == targetDigits.last()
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

        private const val NIP_LENGTH = 10

        /**
         * Next values are weights used in sum operation.
         * Positions of values in that list is important.
         */
        private val SUM_WEIGHTS = intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7)

    }

}
