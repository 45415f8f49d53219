package app.calendar.permission

/** DispatchLambda's name for General settings' contacts-permission origin; see settings.ContactAction. */
typealias ContactPermissionAction = settings.ContactAction
