/*
 * Adds a fragment to a bare FragmentActivity, then reads its delegated view binding twice: the
 * binding's root must be the fragment's own view, and both reads must give one object.
 */
package viewbinding

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import com.fenbevik.minimal.calendar.R
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A fragment's view binding comes from the first commit's FragmentViewBindingDelegate, once per view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBindingDelegateTest {
    class ToolbarFragment : Fragment(R.layout.dialog_progress_message) {
        /**
         * The factory makes the view it is given the binding's root, so the root check below
         * compares against that view.
         */
        val binding by viewBinding { view: View -> ViewBinding { view } }
    }

    @Test
    fun bindingIsMadeFromTheFragmentViewAndKept() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.ThemeDefault)
        val fragment = ToolbarFragment()
        // commitNow runs the transaction at once, so the fragment's view exists before the binding
        // is first read.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        val binding = fragment.binding
        assertSame(fragment.requireView(), binding.root)
        assertSame(binding, fragment.binding)
    }
}
