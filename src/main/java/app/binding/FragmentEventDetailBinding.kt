/*
 * Wraps the event detail sheet's inflated LinearLayout and finds its views itself. Each property
 * initializer calls ViewCompat.requireViewById when the binding is constructed, so a layout
 * missing any id fails at construction rather than on first use. Extra getters map other call
 * sites' names onto those same views without further lookups. inflate() is the entry point: it
 * inflates the layout and wraps the result.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R

/**
 * Binding of fragment_event_detail (EventDetailBottomSheet). EventSheetClickHandler reads some of the
 * same views under other names (tvStartTime, tvPlace, btnClose ...), given below as getters.
 */
class FragmentEventDetailBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * The initializers run in declaration order after the primary constructor has set rootView, so
     * every lookup searches the finished tree. requireViewById throws IllegalArgumentException
     * when an id is absent.
     */
    val tvTitle: TextView = ViewCompat.requireViewById(rootView, R.id.tvTitle)
    val tvTimeStart: TextView = ViewCompat.requireViewById(rootView, R.id.tvTimeStart)
    val tvTimeEnd: TextView = ViewCompat.requireViewById(rootView, R.id.tvTimeEnd)
    val tvDate: TextView = ViewCompat.requireViewById(rootView, R.id.tvDate)
    val tvDateEnd: TextView = ViewCompat.requireViewById(rootView, R.id.tvDateEnd)
    val tvLocation: TextView = ViewCompat.requireViewById(rootView, R.id.tvLocation)
    val tvLocationValue: TextView = ViewCompat.requireViewById(rootView, R.id.tvLocationValue)
    val tvMember: TextView = ViewCompat.requireViewById(rootView, R.id.tvMember)
    val tvMemberValue: TextView = ViewCompat.requireViewById(rootView, R.id.tvMemberValue)
    val tvDescription: TextView = ViewCompat.requireViewById(rootView, R.id.tvDescription)
    val tvDescriptionValue: TextView = ViewCompat.requireViewById(rootView, R.id.tvDescriptionValue)
    val tvAllDay: TextView = ViewCompat.requireViewById(rootView, R.id.tvAllDay)
    val tvDELETE: TextView = ViewCompat.requireViewById(rootView, R.id.tvDELETE)
    val imgLocation: ImageView = ViewCompat.requireViewById(rootView, R.id.imgLocation)
    val imgMember: ImageView = ViewCompat.requireViewById(rootView, R.id.imgMember)
    val imgDescription: ImageView = ViewCompat.requireViewById(rootView, R.id.imgDescription)
    val imgNotification: ImageView = ViewCompat.requireViewById(rootView, R.id.imgNotification)
    val imgDelete: ImageView = ViewCompat.requireViewById(rootView, R.id.imgDelete)
    val clChangeTimeEvent: LinearLayout = ViewCompat.requireViewById(rootView, R.id.clChangeTimeEvent)
    val clDuplicateEvent: LinearLayout = ViewCompat.requireViewById(rootView, R.id.clDuplicateEvent)
    val clEdit: LinearLayout = ViewCompat.requireViewById(rootView, R.id.clEdit)
    val clClose: LinearLayout = ViewCompat.requireViewById(rootView, R.id.clClose)
    val linearTimeEnd: LinearLayout = ViewCompat.requireViewById(rootView, R.id.linearTimeEnd)
    val viewColor: LinearLayout = ViewCompat.requireViewById(rootView, R.id.viewColor)
    /**
     * clDelete is typed only as View, so callers get no layout-specific methods through it.
     */
    val clDelete: View = ViewCompat.requireViewById(rootView, R.id.clDelete)
    val llAdsRectangle: LinearLayout = ViewCompat.requireViewById(rootView, R.id.llAdsRectangle)
    val llActionAds: LinearLayout = ViewCompat.requireViewById(rootView, R.id.llActionAds)

    /**
     * These getters return fields that were already found, so they cost no lookup and always point
     * at the same view as their counterpart.
     */
    val tvStartTime get() = tvTimeStart
    val tvEndTime get() = tvTimeEnd
    val tvPlace get() = tvLocationValue
    val tvNote get() = tvDescriptionValue
    val ivPlace get() = imgLocation
    val btnDuplicate get() = clDuplicateEvent
    val btnClose get() = clClose
    /** The action popup (LongClickListener) opens at the duplicate button. */
    val anchorView: View get() = clDuplicateEvent

    companion object {
        /**
         * The inflated result must be a LinearLayout, or the cast throws ClassCastException. With
         * the defaults (no parent, not attached), inflate returns the layout's own root. When
         * attachToParent is true and a parent is given, it returns the parent, which must then be
         * a LinearLayout itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentEventDetailBinding =
            FragmentEventDetailBinding(inflater.inflate(R.layout.fragment_event_detail, parent, attachToParent) as LinearLayout)
    }
}
