/*
 * Holds a single shared kotlinx Symbol whose name is RESUME_TOKEN.
 */
package app.util;

import kotlinx.coroutines.internal.Symbol;

public abstract class CoroutineTokens {

    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
}
