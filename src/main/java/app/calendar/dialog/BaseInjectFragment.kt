/*
 * Base dialog fragment that adds a Hilt fragment component to a DialogFragment showing the search
 * file export layout. On attach, the fragment context is wrapped once in a component context
 * wrapper, and the FileExportDialog subclass is given a new, empty FileExportAdapter. After that,
 * getContext and onGetLayoutInflater hand out that wrapper instead of the host context. The
 * component manager is created lazily on the first generatedComponent call. Screen size and
 * orientation are recorded in onCreate and compared on each configuration change to decide whether
 * the dialog must be resized.
 */
package app.calendar.dialog

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.backup.FileExportAdapter
import app.context.Utils
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import com.fenbevik.minimal.calendar.R
import dagger.hilt.internal.GeneratedComponentManager as ComponentHost
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as ComponentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentHolder

abstract class BaseInjectFragment : DialogFragment(R.layout.layout_search_file_export), ComponentHost<Any> {

    private var fragmentInjected = false
    private var context: ComponentContextWrapper? = null
    @Volatile
    private var componentManager: ComponentHolder? = null
    private var contextInjected = false;
    protected var screenWidth = 0
    protected var screenHeight = 0
    protected var orientation = 0

    protected fun initContext() {
        if (context != null) return
        val parentContext = super.getContext()
        context = ComponentHolder.createContextWrapper(parentContext, this) as ComponentContextWrapper
        contextInjected = Utils.isFragmentGetContextFixDisabled(super.getContext()!!)
    }

    protected fun injectFragment() {
        // onAttach(Context) and onAttach(Activity) can both reach here, so this flag keeps the
        // adapter from being built a second time.
        if (fragmentInjected) return
        fragmentInjected = true

        // Injects a fresh export adapter into the dialog
        generatedComponent() as ComponentEntryPoint
        // Throws ClassCastException unless the concrete subclass is FileExportDialog.
        val fragment = this as FileExportDialog
        val adapter = FileExportAdapter()
        adapter.mFiles = ArrayList()
        adapter.selectedIndex = -1
        fragment.fileExportAdapter = adapter
    }

    override fun getContext(): Context? {
        // Returns null while detached unless contextInjected is true; otherwise the wrapper is
        // created on first use and then reused.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContext()
        return context
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        injectFragment()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screenHeight = resources.displayMetrics.heightPixels
        val screenWidth = resources.displayMetrics.widthPixels
        // Example: say a 1080x2400 portrait screen becomes 2400x1080 landscape; the fields update
        // and the dialog is resized, while a repeat of the same values returns early.
        if (screenHeight == this.screenHeight && screenWidth == this.screenWidth && this.orientation == newConfig.orientation) {
            return
        } else {
            this.screenHeight = screenHeight
            this.screenWidth = screenWidth
            this.orientation = newConfig.orientation
        }
        (this as FileExportDialog).updateDialogSize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientation = resources.configuration.orientation
        screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
    }

    override fun generatedComponent(): Any {
        // componentManager is @Volatile, so a thread that skips the lock still sees an instance
        // built inside it, and the inner check lets only one ComponentHolder be created.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentHolder(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with a wrapped context gives the views this dialog inflates the
        // component context instead of the plain host one.
        return layoutInflater.cloneInContext(ComponentHolder.createContextWrapper(layoutInflater, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val contextRef = context
        // The wrapper is built once and kept, so attaching to a different activity would leave it
        // tied to the old one; checkState throws IllegalStateException in that case.
        Preconditions.checkState(
            contextRef == null || ComponentHolder.findActivity(contextRef) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.",
        )
        initContext()

        injectFragment()
    }

    private val componentLock = Any()
}
