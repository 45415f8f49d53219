// Stands in for the Moloco SDK's init-response cache (com.moloco.sdk.internal.services.init.InitCache,
// R8 name h_2; Moloco SDK not served): the SharedPreferences it caches the init response in, and the
// dispatcher it reads them on. Nothing is fetched or cached here.
package com.moloco.sdk.internal.services.init

import android.content.SharedPreferences

class InitCache(val sharedPreferences: SharedPreferences, val dispatcher: Any?)
