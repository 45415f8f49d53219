/*
 * Runs one of MainActivity's callbacks, chosen by kind, and casts its argument to the type that
 * kind expects, so a wrong type throws ClassCastException. Kind 0 shows the star review dialog
 * when passed true, and each star's listener is handed a kind 1 instance. Kind 1 clears the review
 * flag and then stops, schedules the system review for the next launch, or shows a feedback
 * dialog. Kind 2 reloads ads in the activity's lifecycle scope, and kind 3 decides whether the
 * premium prompt is due. Any other kind sets navigation options that pop the whole graph.
 */
package app.calendar.eventsheet

import ads_mobile_sdk.ol_2
import android.app.Dialog
import android.view.Window
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptionsBuilder
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.main.MainActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import app.calendar.dispatch.MultiActionSupplier
import app.analytics.DialogActionClickListener
import app.analytics.StarRatingClickListener
import app.binding.LayoutDialogConfirmFeedbackBinding
import app.binding.LayoutDialogReviewBinding
import app.ext.setOnDebouncedClick
import app.util.scaleHeightPx
import kotlinx.coroutines.launch

/** Callbacks used by MainActivity for the review dialogs, ads, premium prompt and navigation options. */
class MainActivityCallbacks(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val b1 = p1 as Boolean
                if (b1) {
                    val listener = MainActivityCallbacks(activity, 1)
                    val onLater = MultiActionSupplier(12)
                    val dialog = Dialog(activity, R.style.ThemeOverlay_MyCalendar_Dialog)
                    val binding = LayoutDialogReviewBinding.inflate(dialog.layoutInflater)

                    // Back presses and outside taps cannot close it; the later and star listeners
                    // are handed the dialog instead.
                    dialog.setCancelable(false)
                    dialog.setContentView(binding.root)
                    binding.imgIllust.layoutParams =
                        binding.imgIllust.layoutParams.apply {
                            height = activity.scaleHeightPx(0.2)
                        }
                    binding.tvLater.setOnDebouncedClick(400L, DialogActionClickListener(onLater, dialog, 2))
                    // Loop through all stars; each one reports its index to the listener
                    for (i in 0 until binding.clStar.childCount) {
                        val star = binding.clStar.getChildAt(i)
                        star.setOnDebouncedClick(
                            400L,
                            StarRatingClickListener(star, binding, i, activity, listener, dialog)
                        )
                    }
                    dialog.show()

                    d_2.u0(dialog)
                    activity.dialog = dialog
                }
            }
            1 -> {
                val p = p1 as Int

                // The review flag is cleared before the rating is checked, so the dialog is not
                // due again whatever was picked. A value of 3 stops here and 4 sets the
                // next-launch flag; every other value shows the feedback dialog.
                activity.mainViewModel.preferenceStore.sharedPreferences
                    .edit { putBoolean("KEY_NEED_SHOW_DIALOG_REVIEW", false) }
                if (p == 3) {
                    return
                }
                if (p == 4) {
                    // need allow review
                    activity.preferenceStore.sharedPreferences
                        .edit { putBoolean("KEY_NEED_SHOW_OS_REVIEW_NEXT_LAUNCH", true) }
                    return
                }

                val tvTitle = activity.getString(R.string.secondDialogReviewTitle)
                val btnFeedback = activity.getString(R.string.feedback)
                val btnNo = activity.getString(R.string.secondDialogCancel)
                val listener = MainActivityActions(activity, 0)
                val onCancel = MultiActionSupplier(12)
                val dialog = Dialog(activity, R.style.ThemeOverlay_MyCalendar_Dialog)
                val binding = LayoutDialogConfirmFeedbackBinding.inflate(dialog.layoutInflater)
                // requestWindowFeature must come before setContentView, or the dialog throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(binding.root)
                binding.tvMessage.text = tvTitle
                binding.btnFeedback.text = btnFeedback
                binding.btnFeedback.setOnClickListener(DialogActionClickListener(listener, dialog, 0))
                binding.btnNo.text = btnNo
                binding.btnNo.setOnClickListener(DialogActionClickListener(onCancel, dialog, 1))
                dialog.show()

                d_2.u0(dialog)
                activity.dialog = dialog
            }
            2 -> {
                p1 as Boolean
                activity.lifecycleScope.launch {
                    activity.loadAds()
                }
            }
            3 -> {
                val b1 = p1 as Boolean
                if (b1) {
                    val mCheckStatePurchase = activity.preferenceStore
                    // The prompt logic below runs only when the premium state is anything other
                    // than 0.
                    val check_purchase = mCheckStatePurchase.getPremiumState() == 0
                    if (!check_purchase) {
                        val firstInstallTime = activity.preferenceStore.getFirstInstallTime()
                        // A stored 0 counts as no install time. The current time is saved and used
                        // instead, so the first prompt waits a full interval from now.
                        val firstInstallMillis = if (firstInstallTime != 0L) {
                            firstInstallTime
                        } else {
                            System.currentTimeMillis().also {
                                activity.preferenceStore.sharedPreferences.edit()
                                    .putLong("KEY_TIME_FIRST_INSTALL", it).apply()
                            }
                        }
                        val count = activity.preferenceStore.sharedPreferences
                            .getInt("KEY_PREMIUM_SHOWED_COUNT", 0)
                        // Before any prompt has been shown, the last-shown time falls back to the
                        // install time, so the first 7-day wait counts from install.
                        val lastShown = activity.preferenceStore.sharedPreferences
                            .getLong("KEY_LAST_TIME_PREMIUM_SHOWED", firstInstallMillis)

                        // first after 1 week, then every month until shown 10 times, then every 2 months
                        val intervalDays = when {
                            count == 0 -> 7L
                            count < 10 -> 30L
                            else -> 60L
                        }

                        val currentTime = System.currentTimeMillis()
                        // 7 days is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. intervalDays is a
                        // Long, so 60 days (5,184,000,000 ms) does not overflow.
                        val intervalRange = intervalDays * 24 * 60 * 60 * 1000

                        // The comparison is strictly greater. With count 3 the interval is 30
                        // days, so a prompt last shown 31 days ago is due, but one shown exactly
                        // 30 days ago is not.
                        if (currentTime - lastShown > intervalRange) {
                            // The count and the time are written in two separate edits. edit
                            // updates the in-memory values at once, so the read below sees count +
                            // 1.
                            activity.preferenceStore.sharedPreferences.edit {
                                putInt("KEY_PREMIUM_SHOWED_COUNT", count + 1)
                            }
                            activity.preferenceStore.sharedPreferences.edit {
                                putLong("KEY_LAST_TIME_PREMIUM_SHOWED", currentTime)
                            }
                            // main thread
                            val checkCount = activity.preferenceStore.sharedPreferences
                                .getInt("KEY_PREMIUM_SHOWED_COUNT", 0)
                            // Posted to the root view, so the ol_2 action built with the new count
                            // runs after this callback returns.
                            activity.binding.root.post(
                                ol_2(activity, checkCount, 8)
                            )
                        }
                    }
                }
            }
            else -> {
                // Popping up to the graph's own id inclusively empties the back stack, leaving the
                // next destination as its only entry.
                val args = p1 as NavOptionsBuilder
                args.popUpTo(activity.navController.graph.id) {
                    inclusive = true
                }
            }
        }
    }
}
