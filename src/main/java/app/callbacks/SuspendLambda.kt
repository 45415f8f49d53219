package app.callbacks

/**
 * Runs the scoped block for the given position only when [should_run] is set.
 */
suspend fun SuspendLambda(
    scope: b0.e_2,

    position: Long,
    should_run: Boolean,

    source: c0.g_2,

    primary_state: m0.t0_2,

    secondary_state: m0.t0_2
) {

    // When should_run is false nothing is started; null is passed as the last argument.
    if (should_run) {
        zr.d0_2.j(
            a0.w_2(
                scope,
                position,
                source,
                primary_state,
                secondary_state,
                null
            )
        )
    }
}
