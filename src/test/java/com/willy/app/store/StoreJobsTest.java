package com.willy.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.willy.app.R;
import com.willy.app.ui.activity.NewStoreDetailActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The store jobs of issue 12, in order, each from the screen that opens it, against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoreJobsTest extends StoreTestBase {

    @Test
    public void job1OpensStorePage() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        assertEquals("孙记生鲜超市", text(a, R.id.trueName));
        assertEquals("起送：￥20", text(a, R.id.card));
        assertEquals(3, data(a, R.id.goodsType).size());
        assertEquals(3, data(a, R.id.recommendList).size());
        assertEquals(5, data(a, R.id.goodsList).size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_coupon_label).getVisibility());
        assertTrue(asked("/app/auxiliary/addStoreBrowse"));

        // 新鲜蔬菜: 16 goods, 14 a page
        click((RecyclerView) a.findViewById(R.id.goodsType), 1, 0);
        assertEquals(14, data(a, R.id.goodsList).size());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.storeSmartRefresh)).autoLoadMore();
        settle();
        assertEquals(16, data(a, R.id.goodsList).size());
    }
}
