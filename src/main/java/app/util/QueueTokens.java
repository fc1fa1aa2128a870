/*
 * Holds two shared kotlinx Symbol constants named REMOVED_TASK and CLOSED_EMPTY.
 */
package app.util;

import kotlinx.coroutines.internal.Symbol;

public abstract class QueueTokens {

    public static final Symbol removedTask = new Symbol("REMOVED_TASK");
    public static final Symbol closedEmpty = new Symbol("CLOSED_EMPTY");
}
