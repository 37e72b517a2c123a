/*
 * Immutable holder: type and content are set once in the constructor and only read afterwards, so
 * one instance describes exactly one share.
 */
package unnamed;

/**
 * What to share: the content type (113 news, 114 new house, 116 resold, 117 rental) and the content id.
 * Posted sticky before ShareActivity starts.
 */
public class ShareEvent {
    private final int type;
    private final String content;

    public ShareEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
