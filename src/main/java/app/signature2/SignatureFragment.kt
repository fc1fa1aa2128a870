/*
 * Lets code in app.signature2 name signature.SignatureFragment without its package.
 */
package app.signature2

typealias SignatureFragment = signature.SignatureFragment
