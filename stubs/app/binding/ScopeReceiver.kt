/*
 * Stands in for the receiver type of an empty configuration lambda that R8 merged into
 * app.calendar.misc.SwitchLambda (kind 1); the library it came from could not be identified.
 */
package app.binding

interface ScopeReceiver
