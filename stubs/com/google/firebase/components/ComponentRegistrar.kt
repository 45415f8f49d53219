// Stand-in for Firebase common's ComponentRegistrar (firebase-common is not on the class path).
package com.google.firebase.components

interface ComponentRegistrar {
    fun getComponents(): List<*>
}
