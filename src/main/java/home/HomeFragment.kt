/*
 * Makes HistoryFragment available under the home package's name.
 */
package home

typealias HomeFragment = app.actions.HistoryFragment
