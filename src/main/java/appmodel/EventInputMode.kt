package appmodel

/**
 * How the event editor was opened (argument EXTRA_KEY_GO_TO_SCREEN_EVENT_NAME holds the name).
 * InputEventFragment branches on the ordinal: 0 add, 1 edit, 2 copy.
 */
enum class EventInputMode {
    AddEvent,
    EditEvent,
    CopyEvent
}
