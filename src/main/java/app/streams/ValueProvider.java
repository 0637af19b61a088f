package app.streams;

import yo.l_2;

/**
 * A {@link ValueProvider} provides stream of values
 *
 * @param <T> type of value
 */
public interface ValueProvider<T> {
    /**
     * Return stream of values
     *
     * @return stream of values
     */
    l_2<T> getStream();
}
