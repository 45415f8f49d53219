// TEMPORARY placeholder, not a library stand-in: views/setting/general/passcode/PassCodeActivity.kt
// needs app.calendar.base.BaseActivity, ThemeRegistry, util.AppUtils and the passcode fragment,
// which don't compile yet. MyCalendarApplication.onStart only names the class (to start it while
// a passcode is set). Delete this file when the real activity comes in.
package com.fenbevik.my.calendar.views.setting.general.passcode

import androidx.appcompat.app.AppCompatActivity

class PassCodeActivity : AppCompatActivity()
