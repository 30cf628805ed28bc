/*
 * Lists note dates, and for each bound date row builds a nested list of that date's notes read
 * from LitePal. The one child-click listener kept here is handed to every nested adapter, so a
 * note tap in any row reaches the same handler.
 */
package tai.mengzhu.circle.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.duesj.sowifri.R;

import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.entity.DateModel;
import tai.mengzhu.circle.entity.WzbjModel;

/** One row a date: the date, and below it that date's notes. */
public class Tab2Adapter extends BaseQuickAdapter<DateModel, BaseViewHolder> {
    /**
     * Read at bind time, so setting it after rows are bound reaches only rows bound later.
     */
    private tab2chilaAdapter.OnChildItemClickListener onChildItemClickListener;

    public Tab2Adapter(List<DateModel> data) {
        super(R.layout.item_tab2, data);
    }

    public void setOnChildItemClickListener(tab2chilaAdapter.OnChildItemClickListener listener) {
        onChildItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DateModel item) {
        holder.setText(R.id.tv_date, item.getDate());
        RecyclerView notes = holder.getView(R.id.child_list);
        notes.setLayoutManager(new LinearLayoutManager(getContext()));
        // The query compares the date string exactly, so notes and dates must be saved in the same
        // yyyy/MM/dd form. Each bind queries again, so a rebound row shows the notes as stored
        // now.
        tab2chilaAdapter adapter = new tab2chilaAdapter(LitePal.where("date = ?", item.getDate()).find(WzbjModel.class));
        adapter.setOnChildItemClickListener(onChildItemClickListener);
        notes.setAdapter(adapter);
    }
}
