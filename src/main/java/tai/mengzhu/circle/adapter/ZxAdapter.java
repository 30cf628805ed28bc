/*
 * Lists YouxiModel entries from YouxiModel.getlist() in item_zx rows, loading each image with
 * Glide and showing its title beside a count label.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.duesj.sowifri.R;

import java.util.Random;

import tai.mengzhu.circle.entity.YouxiModel;

public class ZxAdapter extends BaseQuickAdapter<YouxiModel, BaseViewHolder> {
    public ZxAdapter() {
        super(R.layout.item_zx, YouxiModel.getlist());
    }

    @Override
    protected void convert(BaseViewHolder holder, YouxiModel item) {
        Glide.with(getContext())
                .load(item.image)
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.title, item.getTitle());
        // nextInt(21) yields 0 to 20, and a new value is drawn on every bind, so the same row can
        // show "7w" and then "13w" after it is scrolled away and back.
        holder.setText(R.id.num, new Random().nextInt(21) + "w");
    }
}
