/*
 * Every screen inherits onCreate, which stores the activity in two fields, sets the layout from
 * getLayoutId and then calls initViews. The base also keeps at most one loading dialog, because
 * showLoading closes any open one before creating the next.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/** The screens' base: sets the layout, then lets the screen set up its views. */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected Context mContext;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mContext = this;
        // The layout is set before initViews, so initViews can look up the layout's views.
        setContentView(getLayoutId());
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public void showLoading(String message) {
        dismissLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message).create();
        loadingDialog.show();
    }

    public void dismissLoading() {
        // With no dialog open, or on a second call, this does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
