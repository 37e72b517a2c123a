/*
 * Carries download progress from DownloadPresenter.save to event bus subscribers; a new event is
 * posted after each block, and total is -1 when the length is unknown.
 */
package unnamed;

/**
 * Bytes of the update APK written so far, and its length.
 */
public class DownloadProgressEvent {
    private final long current;
    private final long total;

    public DownloadProgressEvent(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }
}
