/*
 * Subclasses Gson's TypeToken to capture the generic type ArrayList<ColorDayCell>, which a plain
 * class literal cannot express.
 */
package com.fenbevik.my.calendar.data.pref

import com.google.gson.reflect.TypeToken
import com.fenbevik.my.calendar.arch.model.ColorDayCell

import java.util.ArrayList

class ColorDayCellListType : TypeToken<ArrayList<ColorDayCell>>()
