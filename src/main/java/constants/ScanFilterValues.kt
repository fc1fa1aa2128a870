/*
 * Gives app.settings.ScanFilter the name ScanFilterValues in the constants package.
 */
package constants

typealias ScanFilterValues = app.settings.ScanFilter
