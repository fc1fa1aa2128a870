/*
 * Lets app.model code refer to ti.DocumentItem as DocumentItem.
 */
package app.model

typealias DocumentItem = ti.DocumentItem
