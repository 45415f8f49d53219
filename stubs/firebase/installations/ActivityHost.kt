// Stand-in for an R8 class no one could match to a served library: the result type that
// app/callback/ResultCallback.java names; nothing reads a member of it.
package firebase.installations

class ActivityHost
