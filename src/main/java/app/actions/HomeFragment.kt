/*
 * Lets code in app.actions use HistoryFragment under the name HomeFragment.
 */
package app.actions

typealias HomeFragment = HistoryFragment
