package app.disposable;

import ba.ResultKt;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import bp.Cancellable;
import op.ExceptionHelper;
import op.OpenHashSet;

/**
 * Represents the basic operations for a container of Disposable resources.
 */
public final class DisposableContainer implements Disposable, Cancellable {
    /**
     * Fixed at construction: 0 stores entries in an OpenHashSet, any other value in a LinkedList,
     * and disposables holds whichever type the mode picks.
     */
    public final int mode;
    /** Guarded by the this intrinsic lock. */
    public Object disposables;
    /** Indicates this Disposable is disposed; written under the this intrinsic lock. */
    public volatile boolean disposed;

    /**
     * Represents the basic operations for a container of Disposable resources.
     * @param mode switch between OpenHashSet (0) and List (other) modes.
     */
    public DisposableContainer(int mode) {
        this.mode = mode;
    }

    /**
     * Adds the given disposable to the container or disposes it if the
     * container has been disposed.
     * @param disposable an {@link Disposable} object to add
     * @return true if successful, false if this container has been disposed
     */
    public boolean add(Disposable disposable) {

        switch (this.mode) {
            case 0:
                // The volatile read skips the lock once disposed; the recheck under the lock
                // catches a dispose that won in between.
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            OpenHashSet<Disposable> set = (OpenHashSet<Disposable>) disposables;
                            if (set == null) {
                                set = new OpenHashSet<>();
                                disposables = set;
                            }

                            set.add(disposable);
                            return true;
                        }
                    }
                }

                // Reached only after disposal: the item is disposed at once so it is not left
                // running, and false tells the caller.
                disposable.dispose();
                return false;
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List<Disposable> ds = (List<Disposable>) disposables;
                            if (ds == null) {
                                ds = new LinkedList<>();
                                this.disposables = ds;
                            }
                            // List mode keeps duplicates: the same disposable added twice is held,
                            // and disposed, twice, and remove takes out one occurrence.
                            ds.add(disposable);

                            return true;
                        }
                    }
                }

                disposable.dispose();
                return false;
        }

    }

    /**
     * Removes the given disposable from this container without disposing it.
     * @param disposable the disposable to remove, not null
     * @return true if the disposable was part of this container and got removed
     */
    @Override
    public boolean remove(Disposable disposable) {

        switch (this.mode) {
            case 0:

                // Null is rejected before the disposed check, so it throws even on a disposed
                // container.
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            OpenHashSet<Disposable> set = (OpenHashSet<Disposable>) this.disposables;
                            if (set != null) {
                                Object[] keys = set.keys;
                                int mask = set.mask;
                                // The lookup must start at the slot OpenHashSet itself picks for
                                // this hash, or present keys would be missed.
                                int index = OpenHashSet.mix(disposable.hashCode()) & mask;
                                Object current = keys[index];
                                if (current != null) {
                                    if (current.equals(disposable)) {
                                        set.removeEntry(index, keys, mask);
                                        return true;
                                    }
                                    // linear probing until the item or an empty slot is found
                                    while (true) {
                                        // The index wraps through the mask, and the first null
                                        // slot ends the probe because the key cannot lie beyond
                                        // it.
                                        index = (index + 1) & mask;
                                        current = keys[index];
                                        if (current == null) {
                                            return false;
                                        }
                                        if (current.equals(disposable)) {
                                            set.removeEntry(index, keys, mask);
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A disposed container, an empty set or a hash slot that is empty all give false.
                return false;
            default:
                Objects.requireNonNull(disposable, "Disposable item is null");

                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List<Disposable> ds = (List<Disposable>) disposables;
                            if (ds == null || !ds.remove(disposable)) {
                                return false;
                            }

                            return true;
                        }
                    }
                }
                return false;
        }
    }

    /**
     * Removes and disposes the given disposable if it is part of this
     * container.
     * @param disposable the disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    public boolean delete(Disposable disposable) {

        switch (this.mode) {
            case 0:

                // The item is disposed only if it was removed, so an item held elsewhere or left
                // after disposal stays untouched.
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }
    }

    @Override
    public void dispose() {
        List<Throwable> errors = null;

        switch (this.mode) {
            case 0:
                if (!disposed) {
                    OpenHashSet<Disposable> set;
                    synchronized (this) {
                        if (disposed) {
                            return;
                        }
                        // Setting the flag and clearing the reference under the lock means a
                        // racing add disposes its own item, and a second dispose finds nothing to
                        // dispose again.
                        disposed = true;
                        set = (OpenHashSet<Disposable>) disposables;
                        disposables = null;
                    }

                    // Entries are disposed outside the lock, so their dispose code runs without
                    // holding this container's monitor.
                    if (set != null) {
                        // dispose every entry, collecting the errors
                        for (Object o : set.keys) {
                            // Empty slots in the key array are null, and instanceof skips them.
                            if (o instanceof Disposable) {
                                try {
                                    ((Disposable) o).dispose();
                                } catch (Throwable ex) {
                                    // Each failure is reported and the remaining entries are still
                                    // disposed; afterwards a single error is rethrown through
                                    // wrapOrThrow and several as a CompositeException.
                                    ResultKt.reportError(ex);
                                    if (errors == null) {
                                        errors = new ArrayList<>();
                                    }
                                    errors.add(ex);
                                }
                            }
                        }
                        if (errors != null) {
                            if (errors.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow(errors.get(0));
                            }
                            throw new CompositeException(errors);
                        }
                    }
                }
                return;
            default:
                if (!disposed) {
                    List<Disposable> list;
                    synchronized (this) {
                        if (disposed) {
                            return;
                        }
                        disposed = true;
                        list = (List<Disposable>) disposables;
                        disposables = null;
                    }

                    if (list != null) {
                        // dispose every entry, collecting the errors
                        for (Disposable d : list) {
                            try {
                                d.dispose();
                            } catch (Throwable ex) {
                                ResultKt.reportError(ex);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(ex);
                            }
                        }
                        if (errors != null) {
                            if (errors.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow(errors.get(0));
                            }
                            throw new CompositeException(errors);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Returns the number of currently held Disposables.
     * @return the number of currently held Disposables
     */
    public int size() {
        // A disposed container always reports 0.
        if (disposed) {
            return 0;
        }

        synchronized (this) {
            if (disposed) {
                return 0;
            }

            if (mode != 0) {
                List<Disposable> ds = (List<Disposable>) disposables;
                return ds != null ? ds.size() : 0;
            }
            OpenHashSet<Disposable> set = (OpenHashSet<Disposable>) disposables;
            return set != null ? set.size : 0;
        }
    }
}
