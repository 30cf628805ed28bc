package tai.mengzhu.circle;

import com.duesj.sowifri.R;

/** The view ids that the Java activities use, under the name they import. */
public final class R$id {
    public static final int topBar = R.id.topBar;
    public static final int ed_to_text = R.id.ed_to_text;
    public static final int ed_content = R.id.ed_content;
    public static final int btnSave = R.id.btnSave;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    public static final int list = R.id.list;

    private R$id() {
    }
}
