package com.fenbevik.my.calendar.views.input.repeat

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.input.InputEventFragment
import launcher.AppLauncher
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import app.calendar.data.RepeatEndType
import app.calendar.data.RepeatType
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RepeatScreensTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** The app's debounced clicks (400 or 1000 ms) read the wall clock, so each tap waits that long. */
    private fun tap(view: View) {
        Thread.sleep(1100)
        view.performClick()
        idle()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : Fragment> FragmentActivity.find(): T =
        fragments(supportFragmentManager).filterIsInstance<T>().last { it.isAdded }

    private fun tapRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cl_choose_tick)!!.let(::tap)
    }

    private fun openRepeatScreen(): Pair<InputEventFragment, RepeatFragment> {
        val activity = AppLauncher.launch() as FragmentActivity
        tap(activity.findViewById<View>(R.id.btn_add_event)!!)
        val editor = activity.find<InputEventFragment>()
        tap(editor.binding.btnRepeatOption)
        return editor to activity.find<RepeatFragment>()
    }

    private fun back(fragment: Fragment) = tap(fragment.requireView().findViewById<View>(R.id.iv_left)!!)

    /**
     * Weekly, picked on the repeat screen, with an end: a date before the start is raised to the
     * start, then a count of 4 from the count dialog. Back in the editor the repeat row shows the
     * rule that the editor builds the event with.
     */
    @Test
    fun weeklyRuleWithItsEndsIsShownOnTheRepeatRow() {
        val (editor, repeat) = openRepeatScreen()
        val activity = repeat.requireActivity()
        tapRow(repeat.binding.rvCyteZo, 3)
        assertEquals(RepeatType.WEEKLY, repeat.repeatEvent.type)

        tap(repeat.binding.ends)
        val ends = activity.find<RepeatEndsFragment>()
        val list = ends.requireView().findViewById<RecyclerView>(R.id.rv_repeat_ends)!!
        tapRow(list, 2)
        val picker = activity.supportFragmentManager.findFragmentByTag("MATERIAL_DATE_PICKER_TAG") as DialogFragment
        // The picker opens on the stored end (0: 1 January 1970), a day before the start: it is raised to the start.
        tap(picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!)
        assertEquals(RepeatEndType.TYPE_DATE, ends.repeatEnds.type)
        assertEquals(ends.startTime, ends.repeatEnds.date)

        tapRow(list, 3)
        val dialog = ends.timesDialog!!
        dialog.findViewById<NumberPicker>(R.id.np_number)!!.apply {
            assertEquals(1, minValue)
            value = 4
        }
        tap(dialog.findViewById<View>(R.id.tv_ok)!!)
        assertEquals(RepeatEndType.TYPE_REPEAT_TIMES, ends.repeatEnds.type)
        assertEquals(4, ends.repeatEnds.times)
        back(ends)
        back(repeat)

        val rule = editor.repeatEvent.getRRule(editor.requireContext())!!
        assertTrue(rule, rule.startsWith("FREQ=WEEKLY;BYDAY=") && rule.endsWith(";INTERVAL=1;COUNT=4"))
        assertEquals(editor.repeatEvent.getValuesString(editor.requireContext()), editor.binding.btnRepeatOption.text.toString())
        assertTrue(editor.binding.btnRepeatOption.text.endsWith("4 times"))
    }

    /**
     * Daily, monthly and yearly each take their interval from the frequency screen (every 2): the
     * interval lands on the picked type's own rule.
     */
    @Test
    fun eachFrequencyTakesItsIntervalFromTheFrequencyScreen() {
        val (editor, repeat) = openRepeatScreen()
        val activity = repeat.requireActivity()
        for ((row, frequency) in listOf(2 to "DAILY", 4 to "MONTHLY", 5 to "YEARLY")) {
            tapRow(repeat.binding.rvCyteZo, row)
            tap(repeat.binding.frequency)
            val repeatRepeat = activity.find<RepeatRepeatFragment>()
            tapRow(repeatRepeat.requireView().findViewById(R.id.rv_repeat_every_times)!!, 2)
            back(repeatRepeat)
            val rule = repeat.repeatEvent.getRRule(repeat.requireContext())!!
            assertTrue(rule, rule.startsWith("FREQ=$frequency") && rule.contains("INTERVAL=2"))
        }
        back(repeat)
        assertTrue(editor.repeatEvent.getRRule(editor.requireContext())!!.startsWith("FREQ=YEARLY"))
    }
}
