package app.keys

// Part of the library code merged into app.util3.SharedUtils (Hilt's set of @HiltViewModel class names).
class ViewModelKeys(val names: Set<String>)
