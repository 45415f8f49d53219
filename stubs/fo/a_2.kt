// Stand-in for RevenueCat's Galaxy (Samsung) billing mode (R8 name fo.a_2): the Galaxy store module is
// not part of the served purchases 9.19; AppUtils.createGalaxyBillingWrapper only passes it on.
package fo

class a_2
