// Stands in for the Five ad SDK's error codes (not served); only the codes callers name.
package errors

enum class ErrorCode {
    AD_RESPONSE_PARSER_UNKNOWN_CUSTOM_LAYOUT_OBJECT_TYPE,
    ENUM_UNKNOWN_CUSTOM_LAYOUT_CLICK_TYPE,
    ENUM_UNKNOWN_CUSTOM_LAYOUT_OBJECT_TYPE,
    ENUM_UNKNOWN_CUSTOM_LAYOUT_PLAYBACK_CONDITION,
    ENUM_UNKNOWN_CUSTOM_LAYOUT_SOUND_CONDITION,
    ENUM_UNKNOWN_TEXT_GRAVITY,
    ENUM_UNKNOWN_TIME_RANGE_TYPE,
    NET_UTIL_BYTE_ARRAY_OUTPUT_STREAM_FLUSH_EXCEPTION,
    NET_UTIL_REDIRECT_URL_IS_MALFORMED;

    // The code callers log; the stand-in numbers codes by their order.
    @JvmField val code: Int = ordinal
}
