/*
 * Memo record that LitePal stores as a table row, one field per column.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

// 备忘录实体信息
public class BwlModel extends LitePalSupport{
    public long id;

    // 标题
    public String title;
    public String content;
    public String time;
    public long timestamp;
}
