/*
 * Lets this package use app.analytics.WindowSizeClass by its simple name.
 */
package common

typealias WindowSizeClass = app.analytics.WindowSizeClass
