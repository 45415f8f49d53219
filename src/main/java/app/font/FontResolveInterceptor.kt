/*
 * Hook for altering a font weight; by default it returns the weight unchanged.
 */
package app.font

interface FontResolveInterceptor {

    /**
     * Allows adjusting [FontWeight].
     */
    fun adjustFontWeight(fontWeight: FontWeight): FontWeight {
        return fontWeight
    }

    companion object
}
