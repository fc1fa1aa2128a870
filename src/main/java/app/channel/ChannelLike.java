package app.channel;

import app.coroutine.TaskScope;

/**
 * Joins TaskScope and ChannelBase and adds no members.
 */
public interface ChannelLike extends TaskScope, ChannelBase {
}
