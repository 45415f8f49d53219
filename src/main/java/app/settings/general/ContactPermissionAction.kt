package app.settings.general

/** GeneralSettingClickListener's name for the contacts-permission origin; see settings.ContactAction. */
typealias ContactPermissionAction = settings.ContactAction
