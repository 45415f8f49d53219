package app.engine

// Part of the library code merged into app.util3.SharedUtils (Ktor's engine-capabilities attribute key).
object EngineKeys {
    val CAPABILITIES = "EngineCapabilities"
}
