/*
 * Turns numbers into money text, using Russian grouping symbols and at most two decimals. The
 * string version parses the text first and falls back to the original.
 */
package uz.bringo.app.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Number.toMoneyFormat(): String {
    val symbols = DecimalFormatSymbols(Locale("ru", "RU"))
    // Thousands are grouped with the locale's separator, and trailing zero decimals are dropped,
    // so 1234.50 loses its final zero.
    val pattern = "#,###.##"
    val decimalFormat = DecimalFormat(pattern, symbols)
    return String.format(decimalFormat.format(this))
}

fun String.toMoneyFormat(): String {
    try {
        val price = toFloat()
        return price.toMoneyFormat()
    } catch (e: Exception) {
        // not a number: the text is returned as it is
    }
    return this
}
