// Stand-in for an ads SDK session holder (not served): its target, updated with a time; nothing is
// kept here.
package session

class SessionHolder(@JvmField val target: Target) {
    class Target {
        fun update(time: Long) {}
    }
}
