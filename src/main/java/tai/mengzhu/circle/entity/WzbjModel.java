/*
 * A LitePal row for one note. Tab2Adapter finds a date's notes by comparing date exactly, so date
 * must hold the same yyyy/MM/dd string as the matching DateModel.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/** A note: its title and content, the date it was saved (yyyy/MM/dd) and dateX. */
public class WzbjModel extends LitePalSupport {
    /**
     * Has no setter; LitePal fills it when the row is saved or loaded.
     */
    private long id;
    private String title;
    private String content;
    private String date;
    private String dateX;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateX(String dateX) {
        this.dateX = dateX;
    }
}
