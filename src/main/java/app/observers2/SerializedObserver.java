/*
 * Wraps a downstream observer so that its onNext, onError and onComplete never run at the same
 * time, even when callers do. The first caller to enter sets emitting and delivers directly;
 * callers that arrive meanwhile put their events into queue, and the emitting caller drains that
 * queue through emitLoop and accept. Once done is set, every later event returns early.
 */
package app.observers2;

import op.i_2;

import yo.r_2;

public final class SerializedObserver<T> implements r_2<T>, zo.b_2 {
    public final r_2<? super T> downstream;
    public zo.b_2 upstream;

    public boolean emitting;

    public op.a_2<Object> queue;

    /**
     * Volatile so that the unlocked check at the top of each method sees a terminal event from
     * another thread; each method checks again under the lock.
     */
    public volatile boolean done;

    public SerializedObserver(r_2<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(zo.b_2 d) {
        // The handle is stored and this wrapper passed on only when bp.c_2.i accepts it, so
        // downstream disposes through this object.
        if (bp.c_2.i(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);

        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item disposes upstream and becomes an error, so downstream never receives null.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            var e = emitting;
            if (e) {
                var q = queue;
                if (q == null) {
                    q = new op.a_2<>();
                    queue = q;
                }
                q.a(t);
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);

        emitLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            rp.a_2.b(t);
            return;
        }
        boolean reportError = false;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else if (emitting) {
                done = true;
                var q = queue;
                if (q == null) {
                    q = new op.a_2<>();
                    queue = q;
                }
                Object o = new i_2.b_2(t);
                // Writes the error into slot 0 of the first node instead of appending it, so it is
                // the first element accept reads, and it replaces whatever sat there.
                q.a[0] = o;
                return;
            } else {
                done = true;
                emitting = true;
            }
        }
        if (reportError) {
            rp.a_2.b(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                var q = queue;
                if (q == null) {
                    q = new op.a_2<>();
                    queue = q;
                }
                // Completion is appended behind the items already queued, so they are read first;
                // done is not set in this branch.
                var complete = i_2.COMPLETE;
                q.a(complete);
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    // Delivers the events queued while emitting; stops once a terminal event was delivered.
    private void emitLoop() {
        while (true) {
            op.a_2<Object> q;
            synchronized (this) {
                q = queue;
                // An empty queue ends the drain and clears emitting inside the same lock, so no
                // event can be queued after this check without a caller left to drain it.
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            var a = downstream;
            if (accept(q, a)) {
                return;
            }
        }
    }

    <T> boolean accept(op.a_2<Object> ollq, r_2<T> a) {
        var node = ollq.a;
        for (var at = node; node != null; at = node) {
            node = at;
            // Each node keeps values in slots 0 to 3 and the next node in slot 4, and the first
            // null slot ends that node; for example, six queued values fill one node and put two
            // in a second.
            for (var pos = 0; pos < 4; pos++) {
                var v = node[pos];
                if (v == null) {
                    break;
                }
                if (i_2.e(v, a)) {
                    return true;
                }
            }
            node = (Object[]) at[4];
        }
        return false;
    }
}
