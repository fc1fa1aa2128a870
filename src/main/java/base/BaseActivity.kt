/*
 * Lets base-package callers use BaseActivity2 under the name BaseActivity.
 */
package base

typealias BaseActivity = app.base2.BaseActivity2
