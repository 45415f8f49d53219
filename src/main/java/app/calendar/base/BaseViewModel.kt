package app.calendar.base

import androidx.lifecycle.ViewModel

/** Base of the app's view models. */
abstract class BaseViewModel : ViewModel()
