// Unidentified R8 class (holds a pending string d and the config f it goes to); kept only so kind 0
// of tasks.DispatchRunnable compiles. (The app's androidx.recyclerview.widget.b_2 is another class.)
package ab

class ConfigUpdate(@JvmField val d: Any?, @JvmField val f: Any?)
