package components

// Hilt's generated injector/entry-point interfaces that app.di.ConfigBuilderModule and FlagsModule
// implement: they declare no members.
interface ComponentBinding
interface ProviderBinding
interface ScopeBinder
interface ScopeProvider
