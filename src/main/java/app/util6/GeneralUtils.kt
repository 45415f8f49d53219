/*
 * Holds standalone helpers: packing two non-negative ints into a long, checks that reject bad
 * input, table-driven encoding of a long's bytes, placeholder formatting that survives a failing
 * toString, and a GMT date parser. The parser cuts the source into tokens with a DateCursor. It
 * tries each token as a time, then a day, a month name and a year, and fills each field at most
 * once. It then widens two-digit years, requires every field, range-checks the values and builds
 * the GMTDate through GmtDateFactory.
 */
package app.util6

import app.chars.CharPredicate
import app.date.GmtDateFactory
import app.date.MonthName
import app.dateparse.DatePatterns
import app.dateparse.MonthAdapter
import app.encoding.EncodeTable
import app.lexer.DateCursor
import io.ktor.util.date.GMTDate
import java.util.logging.Level
import java.util.logging.Logger

// Packs start into the high 32 bits and end into the low 32 bits.
fun packRange(start: Int, end: Int): Long {
    // A negative value throws IllegalArgumentException, so the sign bit of the result is never
    // set.
    require(start >= 0) { "start cannot be negative. [start: $start]" }
    require(end >= 0) { "end cannot negative. [end: $end]" }

    // Example: start 3, end 5 gives (3 shl 32) or 5 = 12884901893.
    val result = (start.toLong() shl Int.SIZE_BITS) or (end.toLong() and 0xFFFFFFFF)
    return result
}


/**
 * Performs a simple `null` check and throws a
 * [MonthAdapter] exception if it is encountered.
 * @param s The original date String for error message purposes.
 * @param component The date component to require for error message purposes.
 * @param value The value to check.
 */

fun requireFound(s: String, component: String, value: Any?) {
    if (value == null) {
        throw MonthAdapter(s, "Could not find $component")
    }
}
fun checkHyphen(hyphenIdx: Int, format: String) {
	// The index lookup runs first, so an index outside format throws
	// StringIndexOutOfBoundsException rather than the IllegalArgumentException from require.
	require(format[hyphenIdx] == '-') {
        "Expected '-' (hyphen) at index $hyphenIdx, but was '${format[hyphenIdx]}\'"
    }
}

// Encodes the bytes of value from index lead until trail, counted from the most significant
// byte, into dest starting at offset, two output bytes per input byte.
fun encodeLong(value: Long, dest: ByteArray, offset: Int, lead: Int, trail: Int) {
    var index = offset
    // i counts bytes from the least significant, so lead 0 maps to i = 7, the top byte. Example:
    // lead 2, trail 4 gives i = 5 then 4, writing four bytes. If trail is not above lead the range
    // is empty and nothing is written; dest needs offset + 2 * (trail - lead) bytes.
    for (i in (7 - lead) downTo (8 - trail)) {
        val b = (value shr (i * 8) and 0xFF).toInt()
        // Each table entry packs two output bytes, and its high 8 bits are written first.
        val c = EncodeTable.table[b]
        val low = c.toByte()
        val high = (c shr 8).toByte()
        dest[index] = high
        dest[index + 1] = low
        index += 2
    }
}

/**
 * Substitutes each `%s` in [template] with the next argument; arguments left over are
 * appended in square brackets.
 */
fun lenientFormat(
        template: String?,
        vararg args: Any?
): String {
    // A null template becomes the text "null".
    val template = template.toString()
    val args = arrayOf<Any?>(*args)
    for (i in args.indices) {
        args[i] = lenientToString(args[i])
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    // Stops at the first missing placeholder or when arguments run out. Example: "a %s b %s" with
    // 1 gives "a 1 b %s", and "x=%s" with 1 and 2 gives "x=1 [2]".
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}
/**
 * A null gives "null". If toString throws an Exception, it is logged at WARNING and replaced by
 * text naming the class, identity hash and exception class, so one bad argument does not make
 * lenientFormat fail.
 */
private fun lenientToString(o: Any?): String? {
    if (o == null) {
        return "null"
    }

    try {
        return o.toString()
    }
    catch (e: Exception)
    {
        // Default toString() behavior - see Object.toString()
        val objectToString = (o.javaClass.getName()
                + '@'
                + Integer.toHexString(System.identityHashCode(o)))

        Logger.getLogger("com.google.common.base.Strings")
                .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
        return "<$objectToString threw ${e.javaClass.getName()}>"
    }
}

fun parseGMTDate(source: String): GMTDate {
    var day: Int? = null
    var year: Int? = null
    var month: MonthName? = null
    var hours: Int? = null
    var minutes: Int? = null
    var seconds: Int? = null
    val cursor = DateCursor(source)
    // The argument of CharPredicate selects which character test it applies.
    cursor.skip(CharPredicate(10))
    while (cursor.pos < source.length) {
        // A token runs from here to where the CharPredicate(12) skip stops; CharPredicate(13) then
        // skips what follows it.
        if (cursor.peek(CharPredicate(11))) {
            val start = cursor.pos
            cursor.skip(CharPredicate(12))
            val stop = cursor.pos
            val token = source.substring(start, stop)
            // The do-while(false) runs once, and break@handleToken leaves it at the first
            // interpretation that matches, so a token fills at most one kind of field.
            handleToken@ do {
                // Time is tried while any of its parts is missing. Every accept step must pass
                // before hours, minutes and seconds are set together; a token that fails partway
                // falls through to the day test.
                if (hours == null || minutes == null || seconds == null) {
                    val sub = DateCursor(token)
                    val hStart = sub.pos
                    if (sub.accept(DatePatterns.TIME_H1)) {
                        sub.accept(DatePatterns.TIME_H2)
                        val hours2 = token.substring(hStart, sub.pos).toInt()
                        if (sub.accept(DatePatterns.TIME_SEP1)) {
                            val mStart = sub.pos
                            if (sub.accept(DatePatterns.TIME_M1)) {
                                sub.accept(DatePatterns.TIME_M2)
                                val minutes2 = token.substring(mStart, sub.pos).toInt()
                                if (sub.accept(DatePatterns.TIME_SEP2)) {
                                    val sStart = sub.pos
                                    if (sub.accept(DatePatterns.TIME_S1)) {
                                        sub.accept(DatePatterns.TIME_S2)
                                        val seconds2 = token.substring(sStart, sub.pos).toInt()

                                        // skip any remaining characters after the time
                                        if (sub.accept(DatePatterns.TIME_ZONE)) {
                                            sub.skip(DatePatterns.TIME_ZONE_END)
                                        }

                                        hours = hours2
                                        minutes = minutes2
                                        seconds = seconds2
                                        break@handleToken
                                    }
                                }
                            }
                        }
                    }
                }
                // DAY_D1 must accept the start; DAY_D2 is optional, and a DAY_SEP match skips
                // whatever follows.
                if (day == null) {
                    val sub = DateCursor(token)
                    val dayStart = sub.pos
                    if (sub.accept(DatePatterns.DAY_D1)) {
                        sub.accept(DatePatterns.DAY_D2)
                        day = token.substring(dayStart, sub.pos).toInt()
                        if (sub.accept(DatePatterns.DAY_SEP)) {
                            sub.skip(DatePatterns.DAY_END)
                        }
                        break@handleToken
                    }
                }
                // The first MonthName in MonthName.all whose abbreviation starts the token wins,
                // ignoring case; tokens under three characters are never months.
                if (month == null && token.length >= 3) {
                    for (i in MonthName.all) {
                        if (token.startsWith(i.abbreviation, ignoreCase = true)) {
                            month = i
                            break
                        }
                    }
                    if (month != null) {
                        break@handleToken
                    }
                }
                if (year == null) {
                    val sub = DateCursor(token)
                    val yearStart = sub.pos

                    // A year needs two YEAR_PREFIX matches, and up to two YEAR_DIGIT matches may
                    // follow. With fewer prefixes, year stays null.
                    var i = 0
                    while (i < 2) {
                        if (sub.accept(DatePatterns.YEAR_PREFIX)) {
                            i++
                            continue
                        } else {
                            break
                        }
                    }

                    if (i >= 2) {
                        var j = 0
                        while (j < 2) {
                            sub.accept(DatePatterns.YEAR_DIGIT)
                            j++
                        }

                        year = sub.text.substring(yearStart, sub.pos)
                                .toInt()

                        if (sub.accept(DatePatterns.YEAR_SEP)) {
                            sub.skip(DatePatterns.YEAR_END)
                        }
                    }
                }
            } while (false)
            cursor.skip(CharPredicate(13))
        }
    }
    // 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to 2069; larger values stay as parsed.
    if (year != null) {
        if (IntRange(70, 99).contains(year)) {
            year = 1900 + year!!
        } else if (IntRange(0, 69).contains(year)) {
            year = 2000 + year!!
        }
    }
    // Every field must be present before any range check; the three time checks share the label
    // time.
    requireFound(source, "day-of-month", day)
    requireFound(source, "month", month)
    requireFound(source, "year", year)
    requireFound(source, "time", hours)
    requireFound(source, "time", minutes)
    requireFound(source, "time", seconds)
    if (day !in IntRange(1, 31)) {
        throw MonthAdapter(source, "day-of-month not in [1,31]")
    }
    // Runs after widening, so a two-digit year always passes here.
    if (year!! < 1601) {
        throw MonthAdapter(source, "year >= 1601")
    }
    if (hours!! > 23) {
        throw MonthAdapter(source, "hours > 23")
    }
    if (minutes!! > 59) {
        throw MonthAdapter(source, "minutes > 59")
    }
    if (seconds!! > 59) {
        throw MonthAdapter(source, "seconds > 59")
    }
    return GmtDateFactory.create(
        seconds!!, minutes!!, hours!!,
        day!!, month!!, year!!
    )
}


/**
 * fromName and ofName build the same NamedValue from name.
 */
fun fromName(name: String): NamedValue = NamedValue(name)

fun ofName(name: String): NamedValue = NamedValue(name)
