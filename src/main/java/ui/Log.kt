/*
 * Kotlin entry points into Logger2.log: one passes any arguments on unchanged, and the other logs
 * the receiver string.
 */
package ui

fun log(vararg args: Any?) {
    Logger2.log(*args)
}

fun String.logit() {
    Logger2.log(this)
}
