/*
 * One-method callback; what reset releases is up to each implementation.
 */
package unnamed;

/**
 * Something that drops what it holds when its owner goes away.
 */
public interface ResetCallback {
    void reset();
}
