/*
 * Makes app.pdfimport.ScanQuality reachable under the pdfimport package.
 */
package pdfimport

typealias ScanQuality = app.pdfimport.ScanQuality
