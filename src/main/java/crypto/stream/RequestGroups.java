/*
 * Holds a list of decoders and indexes them by their StreamKey, keeping each group in input order.
 * Iteration walks a fresh copy of the stored list.
 */
package crypto.stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RequestGroups implements Iterable
{
    public final ArrayList requests;
    public final HashMap keyGroups;
    
    public RequestGroups(final ArrayList l) {
        this.keyGroups = new HashMap<>();
        for (final StreamDecoder streamDecoder : (ArrayList<StreamDecoder>) l) {
            final StreamKey key = streamDecoder.key;
            List value = (ArrayList) this.keyGroups.get(key);
            if (value == null) {
                // Decoders whose keys are equal by equals and hashCode share one list; HashMap
                // also accepts a null key, so keyless decoders form a single group.
                value = new ArrayList<>(1);
                this.keyGroups.put(key, value);
            }
            value.add(streamDecoder);
        }
        // The stored list is a copy, so later changes to the caller's list don't reach it.
        this.requests = new ArrayList<>(l);
    }
    
    @Override
    public final Iterator iterator() {
        return new ArrayList<>(this.requests).iterator();
    }
}
