package com.google.android.gms.internal.play_billing

// Stands in for an internal task of the app's Play Billing build that util.concurrent's executor
// submits as a Runnable (8.0.0 names its internals differently); no member is called.
abstract class a0_2 : Runnable
