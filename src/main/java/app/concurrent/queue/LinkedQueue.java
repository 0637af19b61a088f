/*
 * Unbounded linked FIFO queue where several threads may offer but poll expects one consumer at a
 * time. Each node is an atomic reference to its successor. The producer pointer marks the last
 * claimed node, and the consumer pointer marks a spent sentinel whose successor holds the next
 * value, so both pointers on the same node means empty.
 */
package app.concurrent.queue;

import app.streams.BasicQueue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class LinkedQueue<T> implements BasicQueue<T> {
    /**
     * Points at the sentinel: its value is already taken, and its successor holds the oldest
     * pending element.
     */
    public final AtomicReference<Node<T>> consumerNode;
    public final AtomicReference<Node<T>> producerNode;

    /**
     * The node's own atomic reference is the link to the next node; null means no successor is
     * linked yet.
     */
    public static final class Node<E> extends AtomicReference<Node<E>> {
        public E value;

        public Node(E value) {
            this.value = value;
        }

        public Node() {
        }
    }

    public LinkedQueue() {
        AtomicReference<Node<T>> atomicReference = new AtomicReference<>();
        this.producerNode = atomicReference;
        this.consumerNode = new AtomicReference<>();
        // Both ends start on one empty sentinel, so isEmpty holds until the first offer.
        Node<T> node = new Node<>();
        setConsumerNode(node);
        atomicReference.getAndSet(node);
    }

    @Override
    public final boolean isEmpty() {
        if (this.consumerNode.get() == this.producerNode.get()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean offer(T element) {
        Objects.requireNonNull(element, "Null is not a valid element");
        Node<T> node = new Node<>(element);
        // getAndSet claims the tail atomically, so each concurrent producer gets a distinct
        // predecessor; linking that predecessor comes second, which opens the short gap poll spins
        // through.
        this.producerNode.getAndSet(node).lazySet(node);
        return true;
    }

    @Override
    public final T poll() {
        AtomicReference<Node<T>> atomicReference = this.consumerNode;
        Node<T> currentNode = atomicReference.get();
        Node<T> nextNode = currentNode.get();
        if (nextNode != null) {
            T value = nextNode.value;
            // The successor becomes the new sentinel, so its value is cleared so that it no longer
            // holds the element.
            nextNode.value = null;
            setConsumerNode(nextNode);
            return value;
        } else if (currentNode == this.producerNode.get()) {
            return null;
        } else {
            // A producer has swapped the head but not yet linked the node; wait for the link.
            do {
                nextNode = currentNode.get();
            } while (nextNode == null);
            T value = nextNode.value;
            nextNode.value = null;
            setConsumerNode(nextNode);
            return value;
        }
    }

    public final void setConsumerNode(Node<T> node) {
        this.consumerNode.lazySet(node);
    }

    @Override
    public final void clear() {
        // Stops as soon as poll finds nothing or the two ends meet.
        while (poll() != null && !isEmpty()) {
        }
    }
}
