// Stand-in for an R8 class no one could match to a served library: the subscriber type that
// app/session/Dependency.kt names; nothing reads a member of it.
package firebase.installations

class RateLimited
