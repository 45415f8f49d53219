package app.calendar.misc

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Attaches an observer to every view lifecycle of a [Fragment].
 *
 * Once the fragment is created, this class observes the view lifecycle owner of the
 * fragment and adds [observer] to the lifecycle of each new view lifecycle owner.
 *
 * @param fragment Fragment whose view lifecycle is observed.
 * @param observer Observer added to each view lifecycle of the fragment.
 */
class FragmentLifecycleObserver(
    val fragment: Fragment,
    val observer: ViewLifecycleObserver
) : DefaultLifecycleObserver {

    /**
     * Registration happens once per fragment creation, before any view exists.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The fragment is the LiveData owner, so this observation ends when the fragment is
        // destroyed. Every recreated view lifecycle gets observer again.
        fragment.viewLifecycleOwnerLiveData.observe(fragment, LifecycleAttachObserver(observer))
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
