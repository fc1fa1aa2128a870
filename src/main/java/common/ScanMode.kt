/*
 * Gives app.pdfimport.ScanQuality a second name, ScanMode, in the common package.
 */
package common

typealias ScanMode = app.pdfimport.ScanQuality
