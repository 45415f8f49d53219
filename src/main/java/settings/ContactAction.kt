package settings

/**
 * What asked for the contacts permission in General settings: a tap on the birthdays row
 * (ClickItem adds the birthday events) or its switch (ClickToggle turns them on). The listeners
 * name it ContactPermissionAction.
 */
enum class ContactAction {
    ClickItem,
    ClickToggle
}
