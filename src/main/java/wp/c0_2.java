/*
 * Builds new LinkedHashSet copies of a set with extra elements, leaving the input set unchanged,
 * and the copy keeps the input's iteration order first. Both methods reject a null receiver
 * through Intrinsics and pass an estimated size to h_2.D as the initial capacity.
 */
package wp;

import ca.d_2;
import ce.h_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class c0_2 extends d_2 {
    public static final <T> Set<T> d0(Set<? extends T> set, Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // elements is cast to Collection so that its size can be read up front and added to the
        // set's size for the capacity.
        Number number = ((Collection) elements).size();
        int intValue = number != null ? number.intValue() + set.size() : set.size() * 2;
        int capacity = h_2.D(intValue);
        LinkedHashSet linkedHashSet = new LinkedHashSet(capacity);
        linkedHashSet.addAll(set);
        p.k0(linkedHashSet, elements);
        return linkedHashSet;
    }

    /**
     * Adding an element already present gives a copy equal to the input, while a new element goes
     * last in iteration order.
     */
    public static final <T> Set<T> e0(Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(h_2.D(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }
}
