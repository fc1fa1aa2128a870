package app.channel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Joins CoroutineScope and ChannelBase and adds no members.
 */
public interface ChannelLike extends CoroutineScope, ChannelBase {
}
