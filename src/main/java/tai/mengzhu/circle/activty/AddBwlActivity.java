/*
 * Edits one WzbjModel note. When started with an id extra, it loads that row, fills the title and
 * content fields and offers a delete button; otherwise it fills a fresh model. Saving needs both
 * fields non-empty. It then stamps the model with the current date, marks the DateModel row for
 * that date, and posts RefshEvent(2) so listening screens reload. Deleting first decides whether
 * the date's DateModel row is still needed, then removes the note. View lookups go through
 * getView, which caches them per id.
 */
package tai.mengzhu.circle.activty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.duesj.sowifri.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import tai.mengzhu.circle.helper.DateUtils;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DateModel;
import tai.mengzhu.circle.entity.RefshEvent;
import tai.mengzhu.circle.entity.WzbjModel;

public final class AddBwlActivity extends AdActivity {
    private long editId;
    /**
     * Lazily created map from a view id to the view found for it; see getView.
     */
    private HashMap viewCache;
    /**
     * Starts as an unsaved model, so a save without the id extra inserts a new row. When editing,
     * it is replaced by the loaded row, so the same save updates that row.
     */
    private WzbjModel model = new WzbjModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bwl;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) getView(R.id.topBar)).setTitle("");
        ((QMUITopBarLayout) getView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddBwlActivity.this.finish();
            }
        });
        // The delete button is added only here, so this screen reaches the dialog only for a model
        // that came from the database.
        if (getIntent().hasExtra("")) {
            long longExtra = getIntent().getLongExtra("", 0L);
            this.editId = longExtra;
            // The id must refer to an existing row, since the next lines read the result's title
            // and content directly.
            this.model = LitePal.find(WzbjModel.class, longExtra);
            ((EditText) getView(R.id.ed_to_text)).setText(this.model.getTitle());
            ((EditText) getView(R.id.ed_content)).setText(this.model.getContent());
            ((QMUITopBarLayout) getView(R.id.topBar)).addRightTextButton("", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AddBwlActivity.this.showDeleteDialog();
                }
            });
        }
        ((QMUIAlphaTextView) getView(R.id.btnSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Title is checked before content, so when both are empty only the title toast
                // appears. Each failure shows a toast and returns without writing anything.
                EditText editText = (EditText) AddBwlActivity.this.getView(R.id.ed_to_text);
                if (editText.getText() != null) {
                    EditText editText2 = (EditText) AddBwlActivity.this.getView(R.id.ed_to_text);
                    if (editText2.getText().length() != 0) {
                        EditText editText3 = (EditText) AddBwlActivity.this.getView(R.id.ed_content);
                        if (editText3.getText() != null) {
                            EditText editText4 = (EditText) AddBwlActivity.this.getView(R.id.ed_content);
                            if (editText4.getText().length() != 0) {
                                // This yyyy/MM/dd string is the key that ties the note to its
                                // DateModel row, queried just below and again in showDeleteDialog.
                                String strFormatNow = DateUtils.formatNow("yyyy/MM/dd");
                                String strFormatNow2 = DateUtils.formatNow("");
                                WzbjModel model = AddBwlActivity.this.getModel();
                                EditText editText5 = (EditText) AddBwlActivity.this.getView(R.id.ed_to_text);
                                model.setTitle(editText5.getText().toString());
                                WzbjModel model2 = AddBwlActivity.this.getModel();
                                EditText editText6 = (EditText) AddBwlActivity.this.getView(R.id.ed_content);
                                model2.setContent(editText6.getText().toString());
                                AddBwlActivity.this.getModel().setDate(strFormatNow);
                                AddBwlActivity.this.getModel().setDateX(strFormatNow2);
                                AddBwlActivity.this.getModel().save();
                                // Looks up today's DateModel row. If none exists, a new row is
                                // created. If one exists, only wz is set to 1, so its other values
                                // stay as they were.
                                DateModel dateModel = LitePal.where("date = ?", strFormatNow).findFirst(DateModel.class);
                                if (dateModel == null) {
                                    dateModel = new DateModel(strFormatNow, 1, 0, 0);
                                } else {
                                    dateModel.setWz(1);
                                }
                                dateModel.save();
                                // Type 2 is the event BjActivity answers by reloading its list.
                                EventBus.getDefault().post(new RefshEvent(2));
                                AddBwlActivity.this.finish();
                                return;
                            }
                        }
                        Toast.makeText(AddBwlActivity.this, "\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(AddBwlActivity.this, "\u6807\u9898\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            }
        });
        showBannerAd((FrameLayout) getView(R.id.bannerView), (FrameLayout) getView(R.id.bannerView2));
    }

    /**
     * Returns the cached view for this id when there is one; otherwise it calls findViewById and
     * stores the result. A null result is stored too, but get then returns null, so the lookup
     * repeats on later calls.
     */
    public View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View viewFindViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), viewFindViewById);
        return viewFindViewById;
    }

    public final WzbjModel getModel() {
        return this.model;
    }

    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("").setMessage("\u662f\u5426\u786e\u5b9a\u5220\u9664\uff1f").setNegativeButton("", null).setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                AddBwlActivity.this.setResult(RESULT_CANCELED);
                // Notes for this date are counted before this one is deleted, so a size of 1 means
                // the note being removed is the last one for its date. In that case the DateModel
                // row is kept with wz cleared when ly or sx is 1, and deleted otherwise. While
                // other notes remain, the row is left alone.
                DateModel dateModel = LitePal.where("date = ?", AddBwlActivity.this.getModel().getDate()).findFirst(DateModel.class);
                if (LitePal.where("date = ?", AddBwlActivity.this.getModel().getDate()).find(WzbjModel.class).size() == 1) {
                    if (dateModel.getLy() == 1 || dateModel.getSx() == 1) {
                        dateModel.setWz(0);
                        dateModel.save();
                    } else {
                        dateModel.delete();
                    }
                }
                // Deleted only after the count above, so that count still includes this note.
                AddBwlActivity.this.getModel().delete();
                EventBus.getDefault().post(new RefshEvent(2));
                AddBwlActivity.this.finish();
            }
        });
        builder.show();
    }
}
