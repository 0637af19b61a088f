/*
 * Holds one upstream handle in a plain, unsynchronized field that only the first onSubscribe sets.
 */
package app.observers2;

import java.util.Objects;

import yo.r_2;

public abstract class SerialObserver<T> implements r_2<T> {
    public zo.b_2 upstream;

    @Override
    public final void onSubscribe(zo.b_2 d) {
        int write = 1;
        Class<?> next = getClass();
        zo.b_2 current = upstream;
        Objects.requireNonNull(d, "next is null");
        // only the first subscription is kept; later ones are disposed
        if (current != null) {
            d.dispose();
            int read = 0;
            if (current != bp.c_2.DISPOSED) {
                ba.d_2.B(next);
            }
            write = read;
        }
        // write drops to 0 whenever upstream was already non-null, including when it holds
        // DISPOSED, so the field is set only on the first call.
        if (write != 0) {
            this.upstream = d;
        }
    }
}
