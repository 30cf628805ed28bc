/*
 * Shows a list of type names in item_type rows, starting from the list DateUtils.emptyStringList
 * returns. Only the row at selectedIndex shows its iv marker and the highlight colour; all other
 * rows hide it and use the plain colour.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.duesj.sowifri.R;

import tai.mengzhu.circle.helper.DateUtils;

public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedIndex = 0;

    public TypeAdapter() {
        super(R.layout.item_type, DateUtils.emptyStringList());
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        holder.setText(R.id.tv, item);

        // The row's index comes from looking up the item value in the data list, not from the
        // holder.
        if(selectedIndex==getItemPosition(item))
        {
            holder.setVisible(R.id.iv,true);
            holder.setTextColor(R.id.tv, Color.parseColor("#04BBCD"));
        }else {
            holder.setVisible(R.id.iv,false);
            holder.setTextColor(R.id.tv,Color.parseColor("#141D39"));
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row so that both the old and the new selection are redrawn.
        notifyDataSetChanged();
    }
}
