/*
 * Abstract KeyDescriptor type used as the decoder grouping key.
 */
package crypto.stream;

import crypto.keys.KeyDescriptor;

public abstract class StreamKey implements KeyDescriptor
{
}
