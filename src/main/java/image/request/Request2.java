/*
 * Lifecycle contract for a load request: begin, pause, clear, status checks and an equivalence
 * comparison.
 */
package image.request;

public interface Request2 {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isResourceSet();

    boolean isCleared();

    boolean isEquivalentTo(Request2 other);
}
