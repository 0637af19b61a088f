/*
 * Extends a value source with mapIndex, which maps one int index to another.
 */
package app.streams;

public interface IndexedSource<T> extends ValueSource<T> {
    int mapIndex(int index);
}
