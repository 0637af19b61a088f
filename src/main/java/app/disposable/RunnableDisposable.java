/*
 * Runs the wrapped Runnable at most once: dispose swaps it for null atomically, so repeated or
 * concurrent calls find null and skip it.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    public RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    public void dispose() {
        // The plain read avoids the atomic swap once already disposed.
        if (get() != null) {
            Runnable r = getAndSet(null);
            if (r != null) {
                r.run();
            }
        }
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }
}
