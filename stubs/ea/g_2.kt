package ea

// Stands in for the Five ad SDK's error codes (R8 name ea.g_2; not served): the codes callers name.
enum class g_2 {
    ENUM_UNKNOWN_SOUND_STATE,
    ENUM_UNKNOWN_REMOTE_LOG_LEVEL,
    LOAD_AD_ERROR_SIGNAL_COLLECT_UNKNOWN_SLOT,
    LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT,
    LOAD_AD_ERROR_SIGNAL_COLLECT_GDPR_USER,
}
