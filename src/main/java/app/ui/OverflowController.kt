package app.ui

import android.animation.Animator

// Shows and hides the overflow buttons of a control bar; each click on them first counts as an
// interaction (onInteraction), then runs the matching animator.
class OverflowController(
    val showAnimator: Animator,
    val hideAnimator: Animator,
    private val interaction: () -> Unit = {},
) {
    fun onInteraction() = interaction()
}
