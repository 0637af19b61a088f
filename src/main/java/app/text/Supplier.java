/*
 * Single-method source of a T; callers may ignore its result without a warning.
 */
package app.text;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public interface Supplier<T> {
    @CanIgnoreReturnValue
    T get();
}
