package inject

// Hilt's view-with-fragment component builder that app.di.ProxyProvider hands out; no members are called.
class ViewInjector
