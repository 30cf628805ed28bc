/*
 * Lists BwlModel entries in item_bwl rows, showing each entry's content and the text that
 * DateUtils.daysUntil builds from its timestamp.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.duesj.sowifri.R;

import tai.mengzhu.circle.entity.BwlModel;
import tai.mengzhu.circle.helper.DateUtils;

public class Tupeadapter extends BaseQuickAdapter<BwlModel, BaseViewHolder> {
    public Tupeadapter() {
        super(R.layout.item_bwl);
    }

    @Override
    protected void convert(BaseViewHolder holder, BwlModel item) {
        holder.setText(R.id.tvcontent, item.content);
        // The row shows whatever string daysUntil returns; no formatting is added here.
        holder.setText(R.id.tvtime, DateUtils.daysUntil(item.timestamp));
    }
}
