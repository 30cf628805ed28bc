/*
 * Shows an answer-sheet grid whose cells are question numbers from 1 up to a given count, each
 * bound as plain text into an item_answer_sheet row.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.duesj.sowifri.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public AnswerSheetAdapter() {
        super(R.layout.item_answer_sheet);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setText(R.id.tv_item, item + "");
    }

    /**
     * 填充答题卡题号
     */
    public void fillNumbers(int num) {
        List<Integer> numbers = new ArrayList<>();
        // Numbers start at 1 and include num, so num 3 gives [1, 2, 3]; num of 0 or less gives an
        // empty list.
        for (int i = 1; i <= num; i++) {
            numbers.add(i);
        }
        W(numbers);
    }
}
