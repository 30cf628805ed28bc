/*
 * Shows the notes of one date, each row a title and its content, and turns a row tap into a call
 * that carries the tapped note's id. The click hook is set once in the constructor, while the
 * listener it calls can be set or replaced later.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.duesj.sowifri.R;

import java.util.List;

import tai.mengzhu.circle.entity.WzbjModel;

/** The notes of one date; a tap hands the note's id on. */
public class tab2chilaAdapter extends BaseQuickAdapter<WzbjModel, BaseViewHolder> {
    public interface OnChildItemClickListener {
        void onChildItemClick(View view, Long id);
    }

    private OnChildItemClickListener onChildItemClickListener;

    public tab2chilaAdapter(List<WzbjModel> data) {
        super(R.layout.item_tab2_child, data);
        setOnItemClickListener((adapter, view, position) -> {
            // With no listener set, a tap is ignored.
            if (onChildItemClickListener != null) {
                // getId returns a primitive long, boxed here to the Long the listener takes.
                onChildItemClickListener.onChildItemClick(view, getItem(position).getId());
            }
        });
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        onChildItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, WzbjModel item) {
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent());
    }
}
