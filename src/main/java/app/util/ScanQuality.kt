/*
 * Exposes app.pdfimport.ScanQuality to callers in the app.util package.
 */
package app.util

typealias ScanQuality = app.pdfimport.ScanQuality
