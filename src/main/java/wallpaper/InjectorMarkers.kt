package wallpaper

// Hilt's generated injector/entry-point interfaces that app.di.ConfigBuilderModule and FlagsModule
// implement: they declare no members.
interface WallpaperBinder
