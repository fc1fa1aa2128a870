/*
 * Makes ti.DocumentItem available under the items package's name.
 */
package items

typealias DocumentItem = ti.DocumentItem
