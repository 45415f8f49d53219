package app.ui.internal

/**
 * Its default comes from COLORS, so with no provided value it holds defaultColors with every
 * default applied.
 */
val LocalColors = m0.z1_2(DefaultValueProvider.COLORS)

/**
 * Returns the content color that matches [backgroundColor] in these colors, or the unspecified color.
 */
fun j0.e_2.colorFor(backgroundColor: Long): Long {
    val onSecondary = i
    val onPrimary = h
    // Checks run in order and the first match wins; two backgrounds map to onPrimary and two map
    // to onSecondary.
    if (d1.p_2.b(backgroundColor, b())) {
        return (onPrimary.value as d1.p_2).a
    }
    if (d1.p_2.b(backgroundColor, (b.value as d1.p_2).a)) {
        return (onPrimary.value as d1.p_2).a
    }
    if (d1.p_2.b(backgroundColor, (c.value as d1.p_2).a)) {
        return (onSecondary.value as d1.p_2).a
    }
    if (d1.p_2.b(backgroundColor, (d.value as d1.p_2).a)) {
        return (onSecondary.value as d1.p_2).a
    }
    if (d1.p_2.b(backgroundColor, (e.value as d1.p_2).a)) {
        return (j.value as d1.p_2).a
    }
    if (d1.p_2.b(backgroundColor, c())) {
        return a()
    }
    if (d1.p_2.b(backgroundColor, (g.value as d1.p_2).a)) {
        return (l.value as d1.p_2).a
    }
    // No match yields d1.p_2.i, which colorOrDefault treats as the signal to fall back.
    return d1.p_2.i
}

/**
 * Returns the content color for [backgroundColor], falling back to the current content color.
 */
fun colorOrDefault(backgroundColor: Long, composer: m0.o_2): Long {
    val color = (composer.j(LocalColors) as j0.e_2).colorFor(backgroundColor)
    // Only d1.p_2.i triggers the fallback to the value read from the composer below.
    if (color != d1.p_2.i) {
        return color
    }
    return (composer.j(j0.i_2.a) as d1.p_2).a
}

/**
 * Builds the default color set; bits 1, 2 and 4 of [defaultsMask] select the default for the matching argument.
 */
fun defaultColors(primary: Long, primaryVariant: Long, secondary: Long, defaultsMask: Int): j0.e_2 {
    // Each mask bit is independent; for example, defaultsMask 5 replaces primary and secondary but
    // keeps the given primaryVariant.
    val resolvedPrimary = if ((defaultsMask and 1) != 0) d1.y_2.c(4284612846L) else primary
    val resolvedPrimaryVariant = if ((defaultsMask and 2) != 0) d1.y_2.c(4281794739L) else primaryVariant
    val resolvedSecondary = if ((defaultsMask and 4) != 0) d1.y_2.c(4278442694L) else secondary
    val secondaryVariant = d1.y_2.c(4278290310L)
    val white = d1.p_2.d
    val error = d1.y_2.c(4289724448L)
    val black = d1.p_2.b
    // Only the first three colors can be chosen; the rest are fixed, with white filling four slots
    // and black three.
    return j0.e_2(
        resolvedPrimary, resolvedPrimaryVariant, resolvedSecondary, secondaryVariant,
        white, white, error, white, black, black, black, white, true
    )
}
