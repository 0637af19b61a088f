/*
 * Narrows Callable.call so it declares no checked exception and callers need no try/catch.
 */
package app.streams;

import java.util.concurrent.Callable;

public interface ResultCallable<T> extends Callable<T> {
    @Override
    T call();
}
