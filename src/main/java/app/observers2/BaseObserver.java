/*
 * Gives subclasses two k_2 instances, a latch that one countDown releases, and a disposed flag.
 */
package app.observers2;

import java.util.concurrent.CountDownLatch;

import op.k_2;

public abstract class BaseObserver<T, U extends BaseObserver<T, U>> implements zo.b_2 {
    public final k_2 queue = new k_2<>();
    public final k_2 backlog = new k_2<>();

    public final CountDownLatch doneLatch = new CountDownLatch(1);
    public boolean disposed;
}
