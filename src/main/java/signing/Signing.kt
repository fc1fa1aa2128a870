/*
 * Gives this package short names for three signature2 types: a view, a listener and an adapter.
 */
package signing

typealias DraggableSignatureView = app.signature2.DraggableSignView

typealias DraggableListener = app.signature2.SignViewListener

typealias SignPagerAdapter = app.signature2.SignaturePagerAdapter
