/*
 * Multimap base whose behaviour comes from asMap(), a map from each key to the collection of its
 * values. Value lookup, equality, hash code and text form all go through that map view. Any two
 * Multimap objects are therefore equal when their asMap() results are equal, whatever their
 * concrete classes. Subclasses supply the map, the key set and the value iterator. The inner
 * Values collection presents all values as one collection: iteration comes from valueIterator(),
 * membership from containsValue(), and size and clearing from the outer multimap.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.MonotonicNonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractMultimap<K, V> implements Multimap<K, V> {
    @MonotonicNonNullDecl
    public transient Map<K, Collection<V>> backingMap;
    @MonotonicNonNullDecl
    public transient Set<K> keySet;
    @MonotonicNonNullDecl
    public transient Collection<V> values;

    @Override
    public abstract Map<K, Collection<V>> asMap();

    public abstract Map<K, Collection<V>> createBackingMap();

    public abstract Set<K> createKeySet();

    public abstract Iterator<V> valueIterator();

    /**
     * Checks each key's collection in turn and stops at the first one that contains the object, so
     * a lookup can touch every key.
     */
    public boolean containsValue(@NullableDecl Object obj) {
        for (Collection<V> collection : asMap().values()) {
            if (collection.contains(obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof Multimap ? asMap().equals(((Multimap) obj).asMap()) : false;
    }

    @Override
    public int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public String toString() {
        return asMap().toString();
    }

    public class Values extends AbstractCollection<V> {
        @Override
        public Iterator<V> iterator() {
            return valueIterator();
        }

        @Override
        public boolean contains(@NullableDecl Object obj) {
            return containsValue(obj);
        }

        @Override
        public void clear() {
            AbstractMultimap.this.clear();
        }

        @Override
        public int size() {
            return AbstractMultimap.this.size();
        }
    }
}
