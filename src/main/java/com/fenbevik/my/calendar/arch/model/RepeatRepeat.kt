/*
 * Keeps a repeat interval, writes it as an INTERVAL= field, reads it back, and builds its label
 * from one of two string resources.
 */
package com.fenbevik.my.calendar.arch.model

import android.content.Context
import kotlinx.serialization.Serializable

@Serializable
class RepeatRepeat(private val oneTimeStringId: Int, private val everyTimeStringId: Int) {
    var value = 1//INTERVAL
    private val startBy = "INTERVAL="

    /*
    example INTERVAL=1
     */
    fun getRRuleRepeatRepeat(): String {
        return startBy + value.toString()
    }
    /**
     * Reads the text after the first '=', so "INTERVAL=3" sets 3, and text that is not a number
     * keeps the old value.
     */
    fun parseRRuleRepeatRepeat(rRule: String) {
        if (rRule.contains(startBy)) {
            rRule.split("=").getOrNull(1)?.let {
                value = try {
                    it.toInt()
                } catch (e: Exception) {
                    value
                }
            }
        }
    }
    /**
     * A null context gives an empty string, and the second resource gets value as its format
     * argument.
     */
    fun getStringValue(context: Context?, value: Int = this.value): String {
        if (value == 1) {
            return context?.getString(oneTimeStringId) ?: ""
        } else {
            return context?.getString(everyTimeStringId, value) ?: ""
        }
    }

}
