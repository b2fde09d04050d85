/*
 * Shows a two-column grid of LoveModel records whose type column matches the category chosen by
 * the TYPE intent extra, and titles the top bar with that category. Other screens open it through
 * companion.launch, which puts the type into that extra. Tapping an item stores its position and
 * shows an ad. When the ad closes, the stored type and position open DoodleActivity.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.MoreImgAdapter;
import com.zenreria.zdzq.entity.LoveModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.LitePal;

public final class MoreActivity extends AdActivity {
    private HashMap viewCache;
    private MoreImgAdapter adapter;
    /**
     * Position last tapped in the grid; stays -1 until the first tap, and onAdClosed checks for -1
     * before opening DoodleActivity.
     */
    private int selectedIndex = -1;
    /**
     * Category index read from the intent; values 0 to 7 choose a query, any other value keeps the
     * starting list.
     */
    private int type = -1;

    /**
     * Starts empty; a type outside 0 to 7 leaves the grid showing this list.
     */
    private List<LoveModel> loveList = new ArrayList();

    public static final class Navigator {

        /**
         * A null context does nothing; otherwise the type goes in under the TYPE key that
         * initViews reads back.
         */
        public final void launch(Context context, int type) {
            if (context != null) {
                Pair[] params = new Pair[]{TuplesKt.to("TYPE", type)};

                org.jetbrains.anko.b.a.c(context, MoreActivity.class, params);
            }

        }

        private Navigator() {
        }

        /**
         * Public constructor used for the companion instance; the marker argument is ignored.
         */
        public Navigator(DefaultConstructorMarker marker) {
            this();

        }

    }

    public static final MoreActivity.Navigator companion = new MoreActivity.Navigator(null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }


    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });
        // A missing extra reads as 0, so a start without it shows the first category.
        this.type = this.getIntent().getIntExtra("TYPE", 0);
        RecyclerView listView = (RecyclerView) this.findCachedView(R.id.list);
        listView.setLayoutManager(new GridLayoutManager(this.mActivity, 2));
        this.adapter = new MoreImgAdapter();

        listView.setAdapter(this.adapter);
        String title = null;
        List<LoveModel> list;
        // Cases 0 to 5 match the type column exactly against the category name. Case 6 matches the
        // bare word exactly. Case 7 uses like with % on both sides, so it finds every type
        // containing the word, including the categories above.
        switch (this.type) {
            case 0:
                title = "情侣浪漫";
                list = LitePal.where(new String[]{"type = ?", "情侣浪漫"}).find(LoveModel.class);
                break;
            case 1:
                title = "情侣日常";
                list = LitePal.where(new String[]{"type = ?", "情侣日常"}).find(LoveModel.class);
                break;
            case 2:
                title = "情侣可爱";
                list = LitePal.where(new String[]{"type = ?", "情侣可爱"}).find(LoveModel.class);
                break;
            case 3:
                title = "情侣唯美";
                list = LitePal.where(new String[]{"type = ?", "情侣唯美"}).find(LoveModel.class);
                break;
            case 4:
                title = "情侣简单";
                list = LitePal.where(new String[]{"type = ?", "情侣简单"}).find(LoveModel.class);
                break;
            case 5:
                title = "情侣其他";
                // title was set to the same string on the line above, so this query matches like
                // the other cases.
                list = LitePal.where(new String[]{"type = ?", title}).find(LoveModel.class);
                break;
            case 6:
                list = LitePal.where(new String[]{"type = ?", "情侣"}).find(LoveModel.class);
                title = "更多";
                break;
            case 7:
                list = LitePal.where(new String[]{"type like ?", "%情侣%"}).find(LoveModel.class);
                title = "更多";
                break;
            default:
                list = this.loveList;
        }

        this.loveList = list;

        // unknown types keep the list and the title unchanged
        if (title != null) {
            ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).setTitle(title);
        }

        // Positions passed to the click callback follow the order of this list.
        this.adapter.setNewInstance(this.loveList);

        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the position is stored here; DoodleActivity is started from onAdClosed, so
                // opening a picture waits for the ad to close.
                MoreActivity.this.setSelectedIndex(position);
                showAd();
            }
        });
    }


    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((RecyclerView) this.findCachedView(R.id.list)).post(new Runnable() {
            public final void run() {
                if (selectedIndex != -1) {
                    // DoodleActivity receives the category and the grid position, not a record id.
                    DoodleActivity.Companion.start(mActivity, type, selectedIndex);
                }

            }
        });
    }



    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view;
        if ((view = (View) viewCache.get(id)) == null) {
            // A null from findViewById is stored but reads back as null, so a missing id is
            // searched again on every call.
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public final int getType() {
        return this.type;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }


    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
