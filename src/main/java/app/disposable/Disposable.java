package app.disposable;

/**
 * Represents a disposable resource.
 */
public interface Disposable {
    /**
     * Disposes the resource.
     */
    void dispose();
}
