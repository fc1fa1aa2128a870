/*
 * Lets this package refer to signature.SignatureFragment without its package.
 */
package signing

typealias SignatureFragment = signature.SignatureFragment
