package kt

// Stands in for the Five ad SDK's resource load settings (R8 name kt.l; not served); only passed on.
class l
