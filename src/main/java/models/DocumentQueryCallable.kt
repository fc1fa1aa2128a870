/*
 * Lets code refer to app.docs.QueryCallable as models.DocumentQueryCallable.
 */
package models

typealias DocumentQueryCallable = app.docs.QueryCallable
