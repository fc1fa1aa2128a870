/*
 * Abstract class that declares no state or behavior here.
 */
package app.codec;

public abstract class AbstractDispatcher {}
