/*
 * Names app.pdfimport.ScanQuality in the data package, as common.ScanMode does.
 */
package data

typealias ScanQuality = app.pdfimport.ScanQuality
