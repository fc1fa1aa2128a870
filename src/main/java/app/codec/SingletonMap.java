/*
 * Read-only Map holding one key and one value in a two-slot array, slot 0 the key and slot 1 the
 * value. The final kind field routes each Map method to one of two parallel helper sets. These
 * largely mirror each other but build their key, value and entry views from different collection
 * classes. Lookups go through get, which containsKey and getOrDefault build on; containsValue,
 * equals and hashCode use the views, which are created lazily and cached in transient fields. put,
 * remove, putAll and clear all throw UnsupportedOperationException.
 */
package app.codec;

import app.checks.Checks;
import app.navigation.AbstractArraySet;
import app.navigation.ArrayCollection;
import app.navigation.EntrySetWrapper;
import app.navigation.KeySetWrapper;
import app.navigation.ValuesCollectionBase;
import app.util.ScanUtils;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SingletonMap
        implements Map, Serializable {

    /**
     * 0 selects the first helpers and views; any other value selects the Alt ones. Being final, it
     * keeps one instance from mixing the two sets of cached view classes.
     */
    public final int kind;
    /**
     * The caller's array is stored without copying, so later writes to it show through the map. On
     * a matching key get requires both slots to be non-null.
     */
    public final transient java.lang.Object[] elements;
    /**
     * Entry view, created on the first entrySet or hashCode request and reused after. Its class
     * depends on kind.
     */
    public transient AbstractCollection entrySetCache;
    /**
     * Key view, created on the first keySet call and reused after.
     */
    public transient AbstractCollection keySetCache;
    /**
     * Values view, created on the first values or containsValue call and reused after.
     */
    public transient AbstractCollection valuesCache;

    /**
     * Both branches store the array the same way, so kind only matters for later dispatch. The
     * length is not checked here, so an empty array makes get throw ArrayIndexOutOfBoundsException
     * for any non-null key.
     */
    public SingletonMap(int kind, java.lang.Object[] elements) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.elements = elements;
                return;
            default:
                this.elements = elements;
                return;
        }
    }

    /**
     * Always throws, so the throw null after the call in clear is never reached.
     */
    public final void rejectClear() {
        throw new UnsupportedOperationException();
    }

    public final void rejectClearAlt() {
        throw new UnsupportedOperationException();
    }

    /**
     * get returns null both for a missing key and for a null argument. So this is false for null
     * and for any key unequal to the stored one.
     */
    public final boolean hasMappedKey(java.lang.Object key) {
        return get(key) != null;
    }

    @Override
    public final void clear() {
        // Both kinds end in an UnsupportedOperationException from their reject helper. Clearing is
        // refused even though the map is never empty.
        switch (this.kind) {
            case 0:
                rejectClear();
                throw null;
            default:
                rejectClearAlt();
                throw null;
        }
    }

    @Override
    public final boolean containsKey(Object object) {
        // Both kinds answer through get, so containsKey(null) is false without reading the array.
        switch (this.kind) {
            case 0:
                return hasMappedKey(object);
            default:
                return hasMappedKeyAlt(object);
        }
    }

    @Override
    public final boolean containsValue(Object object) {
        // Answered by the values view's contains, built over the same array. The view is created
        // and cached on first use.
        switch (this.kind) {
            case 0:
                return containsInValues(object);
            default:
                return containsInValuesAlt(object);
        }
    }

    public final boolean hasMappedKeyAlt(java.lang.Object key) {
        return get(key) != null;
    }

    public final boolean containsInValues(java.lang.Object value) {
        return valuesView().contains(value);
    }

    @Override
    public final Set entrySet() {
        switch (this.kind) {
            case 0:
                return entrySetView();
            default:
                return entrySetViewAlt();
        }
    }

    @Override
    public final boolean equals(Object object) {
        switch (this.kind) {
            case 0:
                return equalsEntries(object);
            default:
                return equalsEntriesAlt(object);
        }
    }

    public final boolean containsInValuesAlt(java.lang.Object value) {
        return valuesViewAlt().contains(value);
    }

    public final boolean equalsEntries(java.lang.Object object) {
        // Identity shortcut first. Any other Map is then compared by entry sets, so equality
        // follows the entry-set equality of the view classes. A non-Map, including null, is never
        // equal.
        if (this == object) {
            return true;
        }
        if (object instanceof Map) {
            Map map = (Map) object;
            return entrySet().equals(map.entrySet());
        }
        return false;
    }

    @Override
    public final java.lang.Object get(Object object) {
        // Matches by equals on the stored key. With elements {"a", 5}: get("a") returns 5,
        // get("b") returns null, and get(null) returns null without reading the array.
        int i2 = this.kind;
        java.lang.Object[] objArr = this.elements;
        java.lang.Object fallback = null;
        switch (i2) {
            case 0: {
                java.lang.Object obj2;
                if (object == null) {
                    obj2 = null;
                } else {
                    java.lang.Object storedKey = objArr[0];
                    // A null stored key throws NullPointerException here rather than matching
                    // anything.
                    Objects.requireNonNull(storedKey);
                    if (storedKey.equals(object)) {
                        obj2 = objArr[1];
                        // On a match the stored value must be non-null, or NullPointerException is
                        // thrown. A null result therefore always means no match.
                        Objects.requireNonNull(obj2);
                    } else {
                        obj2 = null;
                    }
                }
                // fallback is always null, so a miss returns null.
                return obj2 != null ? obj2 : fallback;
            }
            // The same steps as the kind 0 branch, with the same null rules.
            default: {
                java.lang.Object obj;
                if (object == null) {
                    obj = null;
                } else {
                    java.lang.Object storedKey = objArr[0];
                    Objects.requireNonNull(storedKey);
                    if (storedKey.equals(object)) {
                        obj = objArr[1];
                        Objects.requireNonNull(obj);
                    } else {
                        obj = null;
                    }
                }
                return obj != null ? obj : fallback;
            }
        }
    }

    @Override
    public final java.lang.Object getOrDefault(Object object, Object object2) {
        // Returns the stored value when the key matches, else the given default. Because a match
        // never yields null, the default comes back exactly when the key is missing or null.
        switch (this.kind) {
            case 0:
                return getOrDefaultEntries(object, object2);
            default:
                return getOrDefaultAlt(object, object2);
        }
    }

    public final boolean equalsEntriesAlt(java.lang.Object object) {
        // Same rules as equalsEntries: identity first, then entry-set comparison with any Map.
        if (this == object) {
            return true;
        }
        if (object instanceof Map) {
            Map map = (Map) object;
            return entrySet().equals(map.entrySet());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Kind 0 hands its entry view to d_2.m. Other kinds sum entry hash codes in
        // hashCodeIterated.
        switch (this.kind) {
            case 0:
                return hashCodeEntries();
            default:
                return hashCodeIterated();
        }
    }

    public final Object getOrDefaultEntries(java.lang.Object object, java.lang.Object value) {
        java.lang.Object item = get(object);
        if (item != null) {
            return item;
        }
        return value;
    }

    @Override
    public final boolean isEmpty() {
        return this.size() == 0;
    }

    public final Object getOrDefaultAlt(java.lang.Object object, java.lang.Object value) {
        java.lang.Object item = get(object);
        if (item != null) {
            return item;
        }
        return value;
    }

    public final int hashCodeEntries() {
        return com.bumptech.glide.d_2.m(entrySetView());
    }

    @Override
    public final Set keySet() {
        switch (this.kind) {
            case 0:
                return keySetView();
            default:
                return keySetViewAlt();
        }
    }

    public final int hashCodeIterated() {
        // Adds each entry's hashCode, counting a null entry as 0; overflow wraps as int addition.
        // With one entry the result is that entry's hash.
        Iterator itr = entrySetViewAlt().iterator();
        int result = 0;
        while (itr.hasNext()) {
            java.lang.Object item = itr.next();
            result += item != null ? item.hashCode() : 0;
        }
        return result;
    }

    public final Set keySetView() {
        // The array is wrapped in an ArrayBackedCollection built with 0, and a KeySetView2 is made
        // over this map and that wrapper. The result is cached in keySetCache so repeated keySet
        // calls return one object.
        EntrySetBase cache = (EntrySetBase) this.keySetCache;
        if (cache == null) {
            java.lang.Object[] objArr = this.elements;
            ArrayBackedCollection wrapper = new ArrayBackedCollection(0, objArr);
            KeySetView2 keySet = new KeySetView2(this, wrapper);
            this.keySetCache = keySet;
            return keySet;
        }
        return cache;
    }

    public final Set keySetViewAlt() {
        // The same lazy pattern for the other kind, using ArrayCollection with 0 and
        // KeySetWrapper.
        AbstractArraySet thisAlt = (AbstractArraySet) this.keySetCache;
        if (thisAlt == null) {
            java.lang.Object[] objArr = this.elements;
            ArrayCollection wrapper = new ArrayCollection(0, objArr);
            KeySetWrapper keySet = new KeySetWrapper(this, wrapper);
            this.keySetCache = keySet;
            return keySet;
        }
        return thisAlt;
    }

    public final void rejectPutAll(Map map) {
        throw new UnsupportedOperationException();
    }

    public final void rejectPutAllAlt(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final java.lang.Object put(Object object, Object value) {
        // The single entry is fixed: put throws in every kind, even for the key already stored.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void putAll(Map map) {
        // The reject helpers always throw, so the throw null lines after them never run. An empty
        // argument map still throws.
        switch (this.kind) {
            case 0:
                rejectPutAll(map);
                throw null;
            default:
                rejectPutAllAlt(map);
                throw null;
        }
    }

    public final String toStringEntries() {
        // The size check runs on the constant 1, matching size(). Capacity is min(1 * 8,
        // 1073741824) = 8 characters.
        Checks.checkNonNegative(1, "size");
        int cap = (int) Math.min(1 * 8L, 1073741824L);
        StringBuilder result = new StringBuilder(cap);
        result.append('{');
        boolean isFirst = true;
        // Iterates entrySet(), which dispatches by kind. For key a and value 5 the result is
        // {a=5}; ", " is only written before a second entry.
        Iterator itr = entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry next = (Map.Entry) itr.next();
            if (!isFirst) {
                result.append(", ");
            }
            result.append(next.getKey());
            result.append('=');
            result.append(next.getValue());
            isFirst = false;
        }
        result.append('}');
        return result.toString();
    }

    public final String toStringAlt() {
        // Same format as toStringEntries, but the size check goes through ScanUtils instead of
        // Checks.
        ScanUtils.requireNonNegative(1, "size");
        int cap = (int) Math.min(1 * 8L, 1073741824L);
        StringBuilder result = new StringBuilder(cap);
        result.append('{');
        boolean isFirst = true;
        Iterator itr = entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry next = (Map.Entry) itr.next();
            if (!isFirst) {
                result.append(", ");
            }
            result.append(next.getKey());
            result.append('=');
            result.append(next.getValue());
            isFirst = false;
        }
        result.append('}');
        return result.toString();
    }

    @Override
    public final java.lang.Object remove(Object object) {
        // Removal is never allowed. Throws for every argument, including keys not present.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int size() {
        // Every kind reports 1, so isEmpty is always false.
        switch (this.kind) {
            case 0:
            default:
                return 1;
            case 1:
                return 1;
        }
    }

    public final ValuesView valuesView() {
        // Wraps the array in an ArrayBackedCollection built with 1 and caches it in valuesCache.
        // containsInValues relies on this view.
        ValuesView cache = (ValuesView) this.valuesCache;
        if (cache == null) {
            java.lang.Object[] objArr = this.elements;
            ArrayBackedCollection wrapper = new ArrayBackedCollection(1, objArr);
            this.valuesCache = wrapper;
            return wrapper;
        }
        return cache;
    }

    @Override
    public final java.lang.String toString() {
        switch (this.kind) {
            case 0:
                return toStringEntries();
            default:
                return toStringAlt();
        }
    }

    public final ValuesCollectionBase valuesViewAlt() {
        // The other kind's values view: an ArrayCollection built with 1 over the same array,
        // cached the same way.
        ValuesCollectionBase cache = (ValuesCollectionBase) this.valuesCache;
        if (cache == null) {
            java.lang.Object[] objArr = this.elements;
            ArrayCollection wrapper = new ArrayCollection(1, objArr);
            this.valuesCache = wrapper;
            return wrapper;
        }
        return cache;
    }

    public final EntrySetBase entrySetView() {
        // Entry view for kind 0: a SignatureEntity given this map and the array, built once and
        // cached.
        EntrySetBase entrySet = (EntrySetBase) this.entrySetCache;
        if (entrySet == null) {
            java.lang.Object[] objArr = this.elements;
            SignatureEntity wrapper = new SignatureEntity(this, objArr);
            this.entrySetCache = wrapper;
            return wrapper;
        }
        return entrySet;
    }

    @Override
    public final Collection values() {
        switch (this.kind) {
            case 0:
                return valuesView();
            default:
                return valuesViewAlt();
        }
    }

    public final AbstractArraySet entrySetViewAlt() {
        // Entry view for other kinds: an EntrySetWrapper over this map and the array, built once.
        // hashCodeIterated also iterates this view.
        AbstractArraySet entrySet = (AbstractArraySet) this.entrySetCache;
        if (entrySet == null) {
            java.lang.Object[] objArr = this.elements;
            EntrySetWrapper wrapper = new EntrySetWrapper(this, objArr);
            this.entrySetCache = wrapper;
            return wrapper;
        }
        return entrySet;
    }
}
