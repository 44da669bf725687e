package com.norvino.smartsky.utils

object PluralFormUtils {

    /*
    * multiForm1 = слова для чисел 2-4
    * multiForm2 = слова для чисел 5-0
    * Пример: Осталось 2 минуты
    *           Осталось 5 минут
    *
    * Пример: 2 waypoints remaining
    *           5 waypoints remaining
     */
    fun getPluralForm(value: Long, singleForm: String, multiForm1: String, multiForm2: String): String {
        // The last digit counts, except that 11 to 14 take multiForm2. 1 and 21 take singleForm,
        // 3 and 23 take multiForm1, 10 and 57 take multiForm2.
        val last_digit = value % 10
        if (value % 100 in 11..14) return multiForm2

        return when (last_digit) {
            in 2..4 -> multiForm1
            0L, in 5..9 -> multiForm2
            else -> singleForm
        }
    }
}
