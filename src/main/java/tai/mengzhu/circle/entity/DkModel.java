/*
 * LitePal-persisted record that holds only a time string in each row.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class DkModel extends LitePalSupport{
    public String time;
}
