package com.google.android.gms.internal.play_billing

// Stands in for an internal AbstractFuture part of the app's Play Billing build (named in app.util.Helpers' atomic-helper signatures; 8.0.0 names them differently).
open class x_2
