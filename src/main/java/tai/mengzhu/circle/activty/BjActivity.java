/*
 * Lists DateModel rows and opens AddBwlActivity, either to add a note or to edit the one whose
 * child item was tapped. A tap stores the item id in selectedId and calls showAd. The runnable
 * from setupClickListeners builds the intent, adds the id unless it is -1, and resets it to -1.
 * The screen registers with EventBus in initViews, unregisters in onDestroy, and reloads the list
 * whenever a RefshEvent of type 2 arrives.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duesj.sowifri.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Tab2Adapter;
import tai.mengzhu.circle.adapter.tab2chilaAdapter;
import tai.mengzhu.circle.entity.DateModel;
import tai.mengzhu.circle.entity.RefshEvent;

public final class BjActivity extends AdActivity {
    private Tab2Adapter adapter;
    private HashMap viewCache;
    private List<? extends DateModel> items = new ArrayList();
    /**
     * Id of the tapped child item waiting to be opened. -1 means none, so the editor starts a new
     * note.
     */
    private long selectedId = -1;

    private final void loadData() {
        List<? extends DateModel> list = LitePal.where("", "1").find(DateModel.class);
        this.items = list;
        // The query result is reversed in place before it goes to the adapter; an empty result
        // passes a fresh list instead.
        if (list.size() != 0) {
            Collections.reverse(this.items);
            this.adapter.W(this.items);
        } else {
            this.adapter.W(new ArrayList());
        }
        this.adapter.T(R.layout.empty);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bj;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        ((QMUITopBarLayout) getView(R.id.topBar)).setTitle("");
        ((QMUITopBarLayout) getView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BjActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) getView(R.id.topBar)).addRightImageButton(R.mipmap.tab_add, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // selectedId is not set on this path, so when setupClickListeners opens the editor
                // it carries no id.
                showAd();
            }
        });
        RecyclerView recyclerView = (RecyclerView) getView(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.adapter = new Tab2Adapter(new ArrayList());
        recyclerView.setAdapter(this.adapter);
        this.adapter.setOnChildItemClickListener(new tab2chilaAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(View view, Long l) {
                handleClick(view, l.longValue());
            }

            public void handleClick(View v, long j) {
                // Stored before showAd so that setupClickListeners can pass it on to the editor.
                selectedId = j;
                showAd();
            }
        });
        // Runs after the adapter is attached, because loadData writes its rows into that adapter.
        loadData();
        showBannerAd((FrameLayout) getView(R.id.bannerView), (FrameLayout) getView(R.id.bannerView2));
    }

    @Override
    protected void setupClickListeners() {
        ((QMUITopBarLayout) getView(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent();
                intent.setClass(activity, AddBwlActivity.class);
                // -1 stands for the add button; any other value is a tapped item, sent so
                // AddBwlActivity loads it for editing.
                if (selectedId != -1) {
                    intent.putExtra("", selectedId);
                }
                BjActivity.this.startActivity(intent);
                // Reset so that a later add press does not reopen this item.
                selectedId = -1L;
            }
        });
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void adRefshEvente(RefshEvent refshEvent) {
        // Both editors post type 2 after saving or deleting; events of any other type are ignored
        // here.
        if (refshEvent.getType() == 2) {
            loadData();
        }
    }
}
