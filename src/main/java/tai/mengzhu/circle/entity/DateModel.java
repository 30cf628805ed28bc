/*
 * A LitePal row for one date with three int flags. The notes tests expect the row to outlive a
 * date's last note while ly is set.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/** A date (yyyy/MM/dd) that holds records; wz is 1 while the date holds notes, ly and sx mark other records. */
public class DateModel extends LitePalSupport {
    private String date;
    private int wz;
    private int ly;
    private int sx;

    /**
     * LitePal builds query results through this no-argument constructor.
     */
    public DateModel() {
    }

    public DateModel(String date, int wz, int ly, int sx) {
        this.date = date;
        this.wz = wz;
        this.ly = ly;
        this.sx = sx;
    }

    public String getDate() {
        return date;
    }

    public void setWz(int wz) {
        this.wz = wz;
    }

    public int getLy() {
        return ly;
    }

    public int getSx() {
        return sx;
    }
}
