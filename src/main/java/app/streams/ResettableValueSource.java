/*
 * Combines IndexedSource and b_2 into a single interface without adding any members.
 */
package app.streams;

import zo.b_2;

public interface ResettableValueSource<T> extends IndexedSource<T>, b_2 {
}
