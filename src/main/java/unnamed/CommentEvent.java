/*
 * Plain holder posted on the event bus for the comment page. Fields stay 0 or null until the
 * poster sets them, and nothing checks that type agrees with how id and replyTo were filled.
 */
package unnamed;

/**
 * What to comment on or reply to. Type 0: a comment on an article or listing (id = module id,
 * replyTo = article or listing id); type 1: a reply to a comment (id = comment id, replyTo = its
 * author). text is the quoted line. Posted sticky before CommentActivity starts.
 */
public class CommentEvent {
    private int type;
    private int id;
    private String replyTo;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
