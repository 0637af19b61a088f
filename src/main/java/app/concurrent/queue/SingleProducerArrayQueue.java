/*
 * Bounded ring buffer for one producer and one consumer that stores elements directly in the array
 * slots, where null means free. offer fills a slot and then publishes the producer index. poll
 * takes a slot, advances the consumer index and nulls the slot, which is what lets the producer
 * reuse it.
 */
package app.concurrent.queue;

import app.streams.BasicQueue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import viewmodelsupport.KoinViewModelHelper;

public final class SingleProducerArrayQueue<E> extends AtomicReferenceArray<E> implements BasicQueue<E> {
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public long producerLookAhead;
    /**
     * Works as a mask only when length is a power of two: with length 128, index 130 maps to
     * offset 130 & 127 = 2.
     */
    public final int mask;
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public final int lookAheadStep;

    public SingleProducerArrayQueue(int capacity) {
        super(KoinViewModelHelper.roundToPowerOfTwo(capacity));
        this.mask = length() - 1;
        // Built from the requested capacity, not the rounded length: capacity 100 gives a step of
        // 25.
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP.intValue());
    }

    @Override
    public final boolean offer(E element) {
        Objects.requireNonNull(element, "Null is not a valid element");
        int mask = this.mask;
        long index = this.producerIndex.get();
        int offset = ((int) index) & mask;
        // The producer probes ahead once per step instead of on each offer: at index 25 with step
        // 25 it checks slot 50 and, if that slot is free, skips probing until index 50.
        if (index >= this.producerLookAhead) {
            // If the slot a step ahead is free, the slots up to it are free too.
            long lookAhead = this.lookAheadStep + index;
            if (get(((int) lookAhead) & mask) == null) {
                this.producerLookAhead = lookAhead;
            } else if (get(offset) != null) {
                return false;
            }
        }
        lazySet(offset, element);
        this.producerIndex.lazySet(index + 1);
        return true;
    }

    @Override
    public final E poll() {
        long index = this.consumerIndex.get();
        int offset = ((int) index) & this.mask;
        E element = get(offset);
        if (element == null) {
            return null;
        }
        // Reads and advances the index without compare-and-set, so only one thread may poll at a
        // time.
        this.consumerIndex.lazySet(index + 1);
        lazySet(offset, null);
        return element;
    }

    @Override
    public final void clear() {
        while (true) {
            if (poll() == null && isEmpty()) {
                return;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }
}
