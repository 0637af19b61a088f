/*
 * Stores the first upstream handle given to onSubscribe atomically and rejects later ones; dispose
 * works on that same reference.
 */
package app.observers2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import yo.r_2;

public abstract class AtomicDisposableObserver<T> implements r_2<T>, zo.b_2 {
    public final AtomicReference<zo.b_2> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(zo.b_2 d) {
        AtomicReference<zo.b_2> pa = upstream;
        Class<?> c = getClass();
        Objects.requireNonNull(d, "next is null");
        // When the slot is already filled, the new handle is disposed, and the class goes to
        // ba.d_2.B unless the slot holds DISPOSED.
        boolean b = pa.compareAndSet(null, d);
        if (!b) {
            d.dispose();
            zo.b_2 pas = pa.get();
            var disposed = bp.c_2.DISPOSED;
            if (pas != disposed) {
                ba.d_2.B(c);
            }
        }
    }

    @Override
    public void dispose() {
        bp.c_2.d(upstream);
    }
}
