/*
 * Holds three int counters, zqnum, cwnum and yznum, each stored by LitePal as a column and each
 * starting at 0.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class Numcount extends LitePalSupport {
    private int zqnum;
    private int cwnum;

    public int getZqnum() {
        return zqnum;
    }

    public void setZqnum(int zqnum) {
        this.zqnum = zqnum;
    }
    public int getYznum() {
        return yznum;
    }

    public void setYznum(int yznum) {
        this.yznum = yznum;
    }

    public int getCwnum() {
        return cwnum;
    }

    public void setCwnum(int cwnum) {
        this.cwnum = cwnum;
    }

    /**
     * Declared after its accessors, which is valid Java; field order does not affect them.
     */
    private int yznum;
}
