/*
 * Top-level repeat setting of an event: a frequency type, one sub-setting per frequency, and one
 * end setting shared by all of them. getRRule writes a semicolon-separated rule that starts with
 * FREQ= and asks the sub-setting of the current type for its parts. parseRRule splits such a
 * string and passes every later part to ends and to the parsers of the parsed type.
 * getValuesString builds the matching readable summary. Sub-settings of types not currently chosen
 * keep their state when type changes.
 */
package com.fenbevik.my.calendar.arch.model

import android.content.Context
import app.calendar.data.RepeatType
import com.fenbevik.minimal.calendar.R
import kotlinx.serialization.Serializable

@Serializable
class RepeatEvent {
    private val typeRepeat = "FREQ="

    var type: RepeatType = RepeatType.NONE
    var ends = RepeatEnds()

    var daily = RepeatDaily()
    var weekly = RepeatWeekly()
    var monthly = RepeatMonthly()
    var yearly = RepeatYearly()

    /**
     * Looks up by the given type, not the current one, and returns null only for NONE.
     */
    fun getRepeatRepeat(type: RepeatType): RepeatRepeat? {
        return when (type) {
            RepeatType.NONE -> null
            RepeatType.DAILY -> daily.repeat
            RepeatType.WEEKLY -> weekly.repeat
            RepeatType.MONTHLY -> monthly.repeat
            RepeatType.YEARLY -> yearly.repeat
        }
    }

    fun setRepeatRepeat(type: RepeatType, repeatRepeat: RepeatRepeat) {
        when (type) {
            RepeatType.NONE -> {}
            RepeatType.DAILY -> daily.repeat = repeatRepeat
            RepeatType.WEEKLY -> weekly.repeat = repeatRepeat
            RepeatType.MONTHLY -> monthly.repeat = repeatRepeat
            RepeatType.YEARLY -> yearly.repeat = repeatRepeat
        }
    }

    /**
     * The summary is assembled in a fixed order: the repeat text, then weekday or monthly detail,
     * then the end. Each later piece carries its own leading space when it is not empty.
     */
    fun getValuesString(context: Context): String {
        if (type == RepeatType.NONE) {
            return context.getString(R.string.none)
        } else {
            val repeatRepeat = getRepeatRepeat(type)
            val valuesString = StringBuilder()
            valuesString.append(repeatRepeat?.getStringValue(context))

            valuesString.append(getValuesStringFollowTypeRepeat(type, context))

            // Passes false so an event that repeats forever does not get a trailing none label.
            valuesString.append(ends.getContentString(context, ends.type, false))
            return valuesString.toString()
        }
    }

    private fun getValuesStringFollowTypeRepeat(type: RepeatType, context: Context): String {

        var result = ""
        when (type) {
            RepeatType.WEEKLY -> {
                result = weekly.dayOfWeek.getValuesLabel(context)
            }

            RepeatType.MONTHLY -> {
                result = monthly.getValuesString(context)
            }

            else -> {
                // Do nothing
            }
        }
        // Same leading-space rule as RepeatEnds.getContentString, so an empty detail adds no stray
        // space.
        return if (result.isEmpty()) result
        else " $result"
    }

    /**
     * Returns null for a non-repeating event. A weekly rule with a count of 5 comes out as
     * FREQ=WEEKLY;BYDAY=...;<repeat part>;COUNT=5.
     */
    fun getRRule(context: Context): String? {
        if (type == RepeatType.NONE) {
            return null
        } else {
            // The enum name is written after FREQ=, and parseTypeRepeat matches it back by name,
            // so renaming a constant changes the rule text.
            var rRule = "$typeRepeat${type.name}"
            when (type) {
                RepeatType.DAILY -> {
                    rRule = "${rRule};${daily.repeat.getRRuleRepeatRepeat()}"
                }

                RepeatType.WEEKLY -> {
                    rRule = "${rRule};${weekly.dayOfWeek.getRRuleDayOfWeek(context)}"
                    rRule = "${rRule};${weekly.repeat.getRRuleRepeatRepeat()}"
                }

                RepeatType.MONTHLY -> {
                    rRule = "${rRule};${monthly.getRRuleMonth(context)}"
                    rRule = "${rRule};${monthly.repeat.getRRuleRepeatRepeat()}"
                }

                RepeatType.YEARLY -> {
                    rRule = "${rRule};${yearly.repeat.getRRuleRepeatRepeat()}"
                }

                RepeatType.NONE -> {}
            }

            // The end part is added last, and only when its type is not TYPE_NONE.
            val rRuleEnds = ends.rRuleEnds
            if (rRuleEnds.isNotEmpty())
                rRule = "${rRule};${rRuleEnds}"

            return rRule
        }
    }

    fun parseRRule(rRule: String, context: Context) {
        // Only the first part is read as the frequency. If it does not start with FREQ=, type
        // becomes NONE and the remaining parts reach only ends.
        val listPart = rRule.split(";").toMutableList()
        listPart.firstOrNull()?.also {
            listPart.removeAt(0)
            type = parseTypeRepeat(it)
            listPart.forEach {
                // Every part is offered to ends whatever the type, because COUNT= and UNTIL= can
                // follow any frequency.
                ends.parseRRuleEnds(it)
                when (type) {
                    RepeatType.DAILY -> {
                        daily.repeat.parseRRuleRepeatRepeat(it)
                    }

                    RepeatType.WEEKLY -> {
                        weekly.repeat.parseRRuleRepeatRepeat(it)
                        // Both parsers get every part and act only on their own prefix, so the
                        // order of parts in the rule does not matter here.
                        weekly.dayOfWeek.parseRRuleDayOfWeek(it, context)
                    }

                    RepeatType.MONTHLY -> {
                        monthly.repeat.parseRRuleRepeatRepeat(it)
                        monthly.byDate.parseRRuleByDate(it)
                        monthly.weekday.parseRRuleWeekDay(it, context)
                    }

                    RepeatType.YEARLY -> {
                        yearly.repeat.parseRRuleRepeatRepeat(it)
                    }

                    RepeatType.NONE -> {}
                }
            }
        }
    }

    /**
     * An unknown or missing value after FREQ=, such as FREQ=HOURLY or FREQ alone, maps to NONE.
     */
    private fun parseTypeRepeat(typeRepeat: String): RepeatType {
        if (!typeRepeat.startsWith(this.typeRepeat))
            return RepeatType.NONE
        else {
            val typeRepeatValue = typeRepeat.split("=").getOrNull(1)
            val resultType = when (typeRepeatValue) {
                RepeatType.DAILY.name -> RepeatType.DAILY
                RepeatType.WEEKLY.name -> RepeatType.WEEKLY
                RepeatType.MONTHLY.name -> RepeatType.MONTHLY
                RepeatType.YEARLY.name -> RepeatType.YEARLY
                else -> {
                    RepeatType.NONE
                }
            }
            return resultType
        }

    }
}
