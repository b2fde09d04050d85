/*
 * Shows a four-column grid of colour pairs from one ColorModel list, picked by the TYPE extra that
 * Companion.start puts on the launch intent, and lets the user choose a colour from an item.
 * Tapping an item's tv1 or tv2 stores the item position and sub-index in selectedIndex and
 * selectedSubIndex, then calls showAd through refresh. The chosen colour reaches App.setColor only
 * in onAdClosed, which reads those two fields, so they must be set before refresh is called. Views
 * are looked up through findViewCached, which keeps one lookup per id.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.Tab2Adapter;
import com.zenreria.zdzq.entity.ColorModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ActivityMore extends AdActivity  {
    /**
     * Holds start, the static entry point that opens this screen for a given type.
     */
    public static final Companion Companion = new Companion(null);

     private Tab2Adapter adapter;

    /**
     * Adapter position of the chosen item, or -1 while nothing has been tapped; onAdClosed applies
     * nothing while it is -1.
     */
    private int selectedIndex = -1;
    /**
     * 0 for tv1, 1 for tv2, -1 before any tap; onAdClosed treats any value other than 0, including
     * the initial -1, as the startcolor choice.
     */
    private int selectedSubIndex = -1;
    /**
     * Set from the TYPE extra in initViews. It selects which ColorModel list is shown.
     */
    private int colorType = -1;

    /**
     * Only shows the ad; the colour itself is applied later in onAdClosed from the stored
     * selection.
     */
    public static final void refresh(ActivityMore activityMore){
        activityMore.showAd();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, int type) {
            // A null context makes start a no-op rather than a crash.
            if (context == null) {
                return;
            }

            org.jetbrains.anko.b.a.c(context, ActivityMore.class, new Pair[]{
                    TuplesKt.to("TYPE", type)
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityMore.this.finish();
            }
        });

        // A missing TYPE extra reads as 0, the pink list; a value outside 0 to 3 matches no case
        // below, which leaves the grid without data and the title unchanged.
        colorType=getIntent().getIntExtra("TYPE",0);
        RecyclerView list = (RecyclerView) findViewCached(R.id.list);
        Intrinsics.checkNotNullExpressionValue(list, "list");
        list.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new Tab2Adapter();
        // findViewCached returns the same RecyclerView as above, so the layout manager and the
        // adapter end up on one view.
        RecyclerView list2 = (RecyclerView) findViewCached(R.id.list);
        Intrinsics.checkNotNullExpressionValue(list2, "list");
        Tab2Adapter tab2Adapter = this.adapter;
        // adapter was assigned just above, so this check cannot fire here.
        if (tab2Adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("madapter1");
            throw null;
        }
        list2.setAdapter(tab2Adapter);
        switch (colorType) {
            case 0:
                Tab2Adapter tab2Adapter2 = this.adapter;
                if (tab2Adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("madapter1");
                    throw null;
                }
                tab2Adapter2.setNewInstance(ColorModel.getPinkList());
                ((QMUITopBarLayout) findViewCached(R.id.topbar)).setTitle("粉色系配色");
                break;
            case 1:
                Tab2Adapter tab2Adapter3 = this.adapter;
                if (tab2Adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("madapter1");
                    throw null;
                }
                tab2Adapter3.setNewInstance(ColorModel.getPurpleList());
                ((QMUITopBarLayout) findViewCached(R.id.topbar)).setTitle("紫色系配色");
                break;
            case 2:
                Tab2Adapter tab2Adapter4 = this.adapter;
                if (tab2Adapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("madapter1");
                    throw null;
                }
                tab2Adapter4.setNewInstance(ColorModel.getBluePurpleList());
                ((QMUITopBarLayout) findViewCached(R.id.topbar)).setTitle("蓝紫系配色");
                break;
            case 3:
                Tab2Adapter tab2Adapter5 = this.adapter;
                if (tab2Adapter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("madapter1");
                    throw null;
                }
                tab2Adapter5.setNewInstance(ColorModel.getMoreList());
                ((QMUITopBarLayout) findViewCached(R.id.topbar)).setTitle("更多配色");

                break;
        }
        Tab2Adapter tab2Adapter6 = this.adapter;
        if (tab2Adapter6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("madapter1");
            throw null;
        }
        // The click listener below is only invoked for child views registered here, so tv1 and tv2
        // must both be listed.
        tab2Adapter6.addChildClickViewIds(R.id.tv1, R.id.tv2);
        Tab2Adapter tab2Adapter7 = this.adapter;
        if (tab2Adapter7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("madapter1");
            throw null;
        }
        tab2Adapter7.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {

                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(v, "view");
                int id = v.getId();

                // A tap on any other child view returns before the selection changes, so no ad is
                // shown for it.
                switch (id) {
                    case R.id.tv1:
                        ActivityMore.this.setSelectedSubIndex(0);
                        break;
                    case R.id.tv2:
                        ActivityMore.this.setSelectedSubIndex(1);
                        break;
                    default:
                        return;
                }
                // position indexes the adapter data, so onAdClosed can fetch the same ColorModel
                // with getItem.
                ActivityMore.this.setSelectedIndex(position);
                refresh(ActivityMore.this);
            }
        });
    }
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        final  RecyclerView list=(RecyclerView) findViewCached(R.id.list);
        // Posting to the list runs the colour update on the UI thread after the work already
        // queued there.
        list.post(new Runnable() {
            @Override
            public final void run() {
                if (selectedIndex!=-1){
                    // The tv1 choice, sub-index 0, applies the colour it shows, endcolor; the tv2
                    // choice, sub-index 1, applies startcolor.
                    Tab2Adapter tab2Adapter = adapter;
                    if (tab2Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("madapter1");
                        throw null;
                    }
                    ColorModel model = tab2Adapter.getItem(selectedIndex);
                    // Example: tapping tv2 on the third item gives selectedIndex 2 and
                    // selectedSubIndex 1, so item 2's startcolor is set.
                    App.getInstance().setColor(selectedSubIndex==0 ? model.endcolor : model.startcolor);
                }
            }
        });
    }
    /**
     * Maps view ids to the views found by findViewCached; it is created on first use.
     */
    private HashMap viewCache;

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. A null result is stored too, but because of the null test it is looked up again
     * on the next call.
     */
    public View findViewCached(int i){
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;}

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        selectedIndex = i;
    }

    public final int getSelectedSubIndex() {
        return selectedSubIndex;
    }

    public final void setSelectedSubIndex(int i) {
        selectedSubIndex = i;
    }
}
