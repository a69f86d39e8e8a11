/*
 * Provides an immutable random-access list whose mutating methods throw, with static factories
 * that check the elements and then wrap an array. construct returns the shared EMPTY instance for
 * length 0 and otherwise an array-backed ImmutableListImpl. Builder fills a growable array and
 * passes it to construct, and it copies the array before the next write so built lists are not
 * changed. Hashing, searching and indexed equality rely on size and get. subList returns a SubList
 * view that reads through the parent and shifts indexes by its offset.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.google.common.collect.UnmodifiableListIterator;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableList<E> extends ImmutableCollection<E>
        implements List<E>, RandomAccess {
    /**
     * One shared iterator over the empty list, returned by listIterator for every empty list.
     */
    public static final IndexedListIterator<Object> emptyIterator =
            new ListItr<Object>(ImmutableListImpl.EMPTY, 0);

    /** Returns an immutable list containing a single element. */
    public static <E> ImmutableList<E> of(E element) {
        return ofVarargs(element);
    }

    /** Returns an immutable list containing the given elements, in order. */
    public static <E> ImmutableList<E> of(
            E e1, E e2, E e3, E e4, E e5) {
        return ofVarargs(e1, e2, e3, e4, e5);
    }

    /** Constructs an immutable list from the specified varargs. */
    public static <E> ImmutableList<E> ofVarargs(Object... elements) {

        // Each element is checked along with its index by ElementChecks.checkElement before
        // construct wraps the array.
        for (int i = 0; i < elements.length; i++) {
            ElementChecks.checkElement(elements[i], i);
        }
        return construct(elements, elements.length);
    }

    /**
     * Returns an immutable list containing the elements of the given collection, in order.
     */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        // An immutable source is reused as it is, unless its list view is a partial view such as a
        // SubList; in that case it is rebuilt from toArray so the result does not read through a
        // larger parent.
        if (elements instanceof ImmutableCollection) {
            ImmutableList<E> list = ((ImmutableCollection<E>) elements).asList();
            return list.isPartialView() ? asImmutableList(list.toArray()) : list;
        }
        // Other collections are taken through toArray, and ofVarargs then checks their elements
        // one by one.
        return ofVarargs(elements.toArray());
    }

    /**
     * Views the array as an immutable list.
     */
    public static <E> ImmutableList<E> asImmutableList(Object[] elements) {
        return construct(elements, elements.length);
    }

    /**
     * Views the first {@code length} elements of the array as an immutable list. Does not check
     * for nulls.
     */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> construct(Object[] elements, int length) {
        // Every empty result from construct is the single shared EMPTY instance.
        if (length == 0) {
            return (ImmutableList<E>) ImmutableListImpl.EMPTY;
        }
        return new ImmutableListImpl<E>(elements, length);
    }

    @Override
    public UnmodifiableListIterator<E> unmodifiableIterator() {
        return listIterator();
    }

    @Override
    public int hashCode() {
        int size = size();
        int hashCode = 1;
        // This uses the List.hashCode formula. For elements with hashes 2 and 3, the result is
        // (31*1+2)*31+3 = 1026.
        for (int i = 0; i < size; i++) {
            hashCode = 31 * hashCode + get(i).hashCode();

            hashCode = ~~hashCode;
        }
        return hashCode;
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }

        List<?> that = (List<?>) object;
        int size = size();
        if (size != that.size()) {
            return false;
        }

        // Random-access lists are compared by index. Other lists are compared by walking both
        // iterators, and the other iterator must also be exhausted at the end.
        if (that instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Checks.equal(get(i), that.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            Iterator<E> thisIterator = iterator();
            Iterator<?> thatIterator = that.iterator();
            while (thisIterator.hasNext()) {
                if (!thatIterator.hasNext() || !Checks.equal(thisIterator.next(), thatIterator.next())) {
                    return false;
                }
            }
            return !thatIterator.hasNext();
        }
    }

    @Override
    public int indexOf(@NullableDecl Object object) {
        // A null argument is reported as absent without a scan; lastIndexOf below does the same.
        if (object == null) {

            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(@NullableDecl Object object) {
        if (object == null) {

            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public boolean contains(@NullableDecl Object object) {
        return indexOf(object) >= 0;
    }


    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public IndexedListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public IndexedListIterator<E> listIterator(int index) {
        // index may range from 0 to size inclusive; size puts the iterator after the last element.
        Checks.checkPositionIndex(index, size());
        if (isEmpty()) {
            return (IndexedListIterator<E>) emptyIterator;
        }
        return new ListItr<E>(this, index);
    }

    public static class ListItr<E> extends IndexedListIterator<E> {
        public final ImmutableList<E> list;

        public ListItr(ImmutableList<E> list, int index) {
            super(list.size(), index);
            this.list = list;
        }

        @Override
        public E get(int index) {
            return list.get(index);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // After the bounds check, length equals size only for the range 0 to size, so the list
        // itself serves as the result.
        if (length == size()) {
            return this;
        }
        switch (length) {
            case 0:
                return (ImmutableList<E>) ImmutableListImpl.EMPTY;
            default:
                // SubList is an inner class, so it keeps a reference to this list and reads its
                // elements through it.
                return new SubList(fromIndex, length);
        }
    }

    public static final class Builder<E> extends ImmutableCollection.Builder<E> {

        /**
         * Starts with room for 4 elements.
         */
        public Builder() {
            super(4);
        }

        @CanIgnoreReturnValue
        public Builder<E> add(E element) {
            Objects.requireNonNull(element);
            int newSize = size + 1;
            // The builder grows the array when it is full, or copies it when a built list may
            // still share it. Either way the builder then owns a private array again, which is why
            // forceCopy is cleared.
            if (contents.length < newSize) {
                contents =
                        Arrays.copyOf(
                                contents, ImmutableCollection.BuilderCapacity.expandedCapacity(contents.length, newSize));
                forceCopy = false;
            } else if (forceCopy) {
                contents = (Object[]) contents.clone();
                forceCopy = false;
            }
            contents[size++] = element;
            return this;
        }


        public ImmutableList<E> build() {
            // The built list may share contents, so forceCopy makes the next add copy the array
            // before writing.
            forceCopy = true;
            return construct(contents, size);
        }
    }

    @Override
    @Deprecated
    @CanIgnoreReturnValue
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CanIgnoreReturnValue
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CanIgnoreReturnValue
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImmutableList<E> asList() {
        return this;
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        // dst must have room for size elements from offset. Example: offset 2 and size 3 fill
        // dst[2] to dst[4] and return 5.
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    public class SubList extends ImmutableList<E> {
        /**
         * offset is where this view starts within the parent list; length is the view's size.
         */
        public final transient int offset;
        public final transient int length;

        public SubList(int offset, int length) {
            this.offset = offset;
            this.length = length;
        }

        @Override
        public Object[] internalArray() {
            return ImmutableList.this.internalArray();
        }

        @Override
        public int internalArrayEnd() {
            // Start and end are relative to the parent's own start, so views of views line up with
            // the shared array.
            return ImmutableList.this.internalArrayStart() + offset + length;
        }

        @Override
        public int internalArrayStart() {
            return ImmutableList.this.internalArrayStart() + offset;
        }

        @Override
        public int size() {
            return length;
        }

        @Override
        public E get(int index) {
            // index is checked against this view's length before it is shifted into the parent's
            // range, so an index past the view fails even when the parent has an element there.
            Checks.checkElementIndex(index, length);
            return ImmutableList.this.get(index + offset);
        }

        @Override
        public Iterator iterator() {
            return listIterator();
        }

        @Override
        public ImmutableList<E> subList(int fromIndex, int toIndex) {
            Checks.checkPositionIndexes(fromIndex, toIndex, length);
            // Bounds are shifted into parent coordinates, so a nested sublist is created on the
            // parent rather than wrapping this view.
            return ImmutableList.this.subList(fromIndex + offset, toIndex + offset);
        }

        @Override
        public boolean isPartialView() {
            // Marks this list as a view of a larger array, which makes copyOf copy it.
            return true;
        }
    }
}
