package app.util

/**
 * A trace point of the camera screen whose message was stripped from the build; it logs nothing.
 */
fun logInfo() {
}
