package app.util

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import java.text.NumberFormat
import java.util.Currency

/** Splits a store-formatted price ("US$4.99", "1.200 ₫") into the text before and after its number. */
fun String.splitCurrencyFormat(): Pair<String, String> {
    val number = Regex("\\d[\\d.,\\s]*\\d|\\d").find(this) ?: return Pair(this, "")
    return Pair(substring(0, number.range.first), substring(number.range.last + 1))
}

/** This amount with the currency's fraction digits, between the symbol texts of [format]. */
fun Double.formatCurrencyWithSymbol(currencyCode: String, format: Pair<String, String>): String {
    val digits = runCatching { Currency.getInstance(currencyCode).defaultFractionDigits }.getOrDefault(2).coerceAtLeast(0)
    val number = NumberFormat.getNumberInstance().apply { minimumFractionDigits = digits; maximumFractionDigits = digits }
    return format.first + number.format(this) + format.second
}

/** The paywall's link-style text (restore, privacy, terms, later): underlined. */
fun TextView.setStyledText(value: String) {
    text = SpannableString(value).apply { setSpan(UnderlineSpan(), 0, length, 0) }
}
