/*
 * Adapts an IndicationRenderer by forwarding each draw scope to drawIndication.
 */
package app.callbacks

class IndicationWrapper(val indicationInstance: IndicationRenderer) : a1.e_2 {
    override fun y(drawScope: s1.u_2) {
        indicationInstance.drawIndication(drawScope)
    }
}
