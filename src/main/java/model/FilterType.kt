/*
 * Lets code refer to app.settings.ScanFilter as model.FilterType.
 */
package model

typealias FilterType = app.settings.ScanFilter
