// Stand-in for the text-input command of the Compose text input service that i8.g_2 carries (an older
// Compose's TextInputServiceAndroid.TextInputCommand, private to Compose, R8-renamed e2.e_2): the
// commands queued for the soft keyboard, in Compose's order.
package e2

enum class e_2 { StartInput, StopInput, ShowKeyboard, HideKeyboard }
