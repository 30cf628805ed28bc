/*
 * Edits one BwlModel entry. With an id extra, it loads that row into the title and content fields
 * and adds a delete button; without one, it fills a new model. Saving needs a non-empty title and
 * content. It takes an optional time string from the intent, sets title, content and a timestamp
 * parsed from that string, saves, posts RefshEvent(2) and finishes. Deleting removes only the
 * model row, with none of the DateModel bookkeeping that AddBwlActivity does.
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
import tai.mengzhu.circle.entity.BwlModel;
import tai.mengzhu.circle.entity.RefshEvent;

public final class addActivity extends AdActivity {
    private long editId;
    private HashMap viewCache;
    /**
     * A new model is inserted on save; after a load, the same save updates the existing row.
     */
    private BwlModel model = new BwlModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) getView(R.id.topBar)).setTitle("");
        ((QMUITopBarLayout) getView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                addActivity.this.finish();
            }
        });
        // Only the edit path adds the delete button, so the dialog acts on a row loaded from the
        // database.
        if (getIntent().hasExtra("")) {
            long longExtra = getIntent().getLongExtra("", 0L);
            this.editId = longExtra;
            this.model = LitePal.find(BwlModel.class, longExtra);
            ((EditText) getView(R.id.ed_to_text)).setText(this.model.title);
            ((EditText) getView(R.id.ed_content)).setText(this.model.content);
            ((QMUITopBarLayout) getView(R.id.topBar)).addRightTextButton("", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    addActivity.this.showDeleteDialog();
                }
            });
        }
        ((QMUIAlphaTextView) getView(R.id.btnSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Title is validated before content; each failure shows a toast and returns before
                // anything is written.
                EditText editText = (EditText) addActivity.this.getView(R.id.ed_to_text);
                if (editText.getText() != null) {
                    EditText editText2 = (EditText) addActivity.this.getView(R.id.ed_to_text);
                    if (editText2.getText().length() != 0) {
                        EditText editText3 = (EditText) addActivity.this.getView(R.id.ed_content);
                        if (editText3.getText() != null) {
                            EditText editText4 = (EditText) addActivity.this.getView(R.id.ed_content);
                            if (editText4.getText().length() != 0) {
                                // model.time is set only when the intent has a time extra, but str
                                // is passed to parseDate below in both cases.
                                String str = "";
                                if (addActivity.this.getIntent().hasExtra("time")) {
                                    str = String.valueOf(addActivity.this.getIntent().getStringExtra("time"));
                                    addActivity.this.getModel().time = str;
                                }
                                BwlModel model = addActivity.this.getModel();
                                EditText editText5 = (EditText) addActivity.this.getView(R.id.ed_content);
                                model.content = editText5.getText().toString();
                                BwlModel model2 = addActivity.this.getModel();
                                EditText editText6 = (EditText) addActivity.this.getView(R.id.ed_to_text);
                                model2.title = editText6.getText().toString();
                                // parseDate reads str as yyyy/MM/dd and returns the milliseconds
                                // at the start of that day in the default time zone. A string in
                                // any other shape makes it throw a ParseException, which escapes
                                // unchecked.
                                addActivity.this.getModel().timestamp = DateUtils.parseDate(str);
                                addActivity.this.getModel().save();
                                // BjActivity reloads its list when it receives type 2.
                                EventBus.getDefault().post(new RefshEvent(2));
                                addActivity.this.finish();
                                return;
                            }
                        }
                        Toast.makeText(addActivity.this, "\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(addActivity.this, "\u6807\u9898\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            }
        });
        showBannerAd((FrameLayout) getView(R.id.bannerView), (FrameLayout) getView(R.id.bannerView2));
    }

    /**
     * The same per-id view cache as AddBwlActivity: a hit returns the stored view, and a miss
     * calls findViewById and stores the result.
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

    public final BwlModel getModel() {
        return this.model;
    }

    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("").setMessage("\u662f\u5426\u786e\u5b9a\u5220\u9664\uff1f").setNegativeButton("", null).setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Only the BwlModel row is removed; then listeners are told to reload and the
                // screen closes.
                addActivity.this.setResult(RESULT_CANCELED);
                addActivity.this.getModel().delete();
                EventBus.getDefault().post(new RefshEvent(2));
                addActivity.this.finish();
            }
        });
        builder.show();
    }
}
