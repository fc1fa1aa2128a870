// Stand-in for recyclerview-selection's StorageStrategy (not served): how keys are saved.
package androidx.recyclerview.selection;

public abstract class StorageStrategy<K> {
    final Class<K> mType;

    StorageStrategy(Class<K> type) {
        mType = type;
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>(Long.class) {
        };
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>(String.class) {
        };
    }
}
