/*
 * Immutable bundle of what the photo viewer needs to open: every field is set once in the
 * constructor and only read afterwards.
 */
package unnamed;

import java.util.List;

/**
 * Photos to show: the header title, the page to start at, the photo urls and one title per photo.
 * Posted sticky before PhotoViewActivity starts.
 */
public class PhotoEvent {
    private final String title;
    /**
     * Index into photoUrls of the page shown first; for example, 2 opens on the third photo.
     */
    private final int position;
    private final List<String> photoUrls;
    /**
     * Paired with photoUrls by index, so entry i is the title of photo i.
     */
    private final List<String> houseTitles;

    public PhotoEvent(String title, int position, List<String> photoUrls, List<String> houseTitles) {
        this.title = title;
        this.position = position;
        this.photoUrls = photoUrls;
        this.houseTitles = houseTitles;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public List<String> getHouseTitles() {
        return houseTitles;
    }
}
