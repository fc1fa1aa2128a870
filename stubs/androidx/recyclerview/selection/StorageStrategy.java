// Stand-in for androidx.recyclerview.selection.StorageStrategy (recyclerview-selection is not
// served): names the key type of a selection.
package androidx.recyclerview.selection;

public final class StorageStrategy<K> {
    private final Class<K> type;

    private StorageStrategy(Class<K> type) {
        this.type = type;
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>(Long.class);
    }
}
