/*
 * Runs the goods jobs end to end under Robolectric, in name order: searching by text, hot word,
 * history, photo and voice; the detail screen's spec sheet, cart, buy and favourite; favourites,
 * album likes and replies, order reviews, and recently browsed goods. The static helpers here are
 * also used by GoodsChecksTest. Each job builds a screen, acts through the helpers, and then reads
 * views, adapter data and the `server` tables. settle() after each step lets loading finish first.
 */
package com.willy.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.AppTest;
import com.willy.app.R;
import com.willy.app.entity.BuyerAlbumBean;
import com.willy.app.ui.activity.AlbumDetailActivity;
import com.willy.app.ui.activity.CollectionActivity;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.PublishCommentActivity;
import com.willy.app.ui.activity.RecentlyBrowseActivity;
import com.willy.app.ui.search.SearchActivity;
import com.willy.app.util.PreferencesUtil;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The goods jobs, in order, each from the screen that opens it, against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GoodsJobsTest extends AppTest {

    /** Logged in as the seeded consumer 1, as the login screen stores it. */
    static void login() {
        // It uses the same preference keys as the business tests' login, so screens read user 1 as
        // signed in.
        JSONObject user = server.find("users", "id", 1);
        PreferencesUtil.putString("u", user.toJSONString(), true);
        PreferencesUtil.putString("ui", "1", true);
        PreferencesUtil.putString("ut", user.getString("userType"), true);
        PreferencesUtil.putString("i", user.getString("integral"), true);
        server.currentUserId = 1;
    }

    /**
     * ButterKnife's bound clicks are debounced: a click blocks the next until the main looper has
     * run the re-enabling task. A test that stops before that task runs would leave clicks blocked
     * for the next one, so each test starts with them enabled.
     */
    @Before
    public void setUpClicks() throws Exception {
        enableClicks();
    }

    static void enableClicks() throws Exception {
        // The field is static, so setBoolean is given null as its target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap, then the main looper runs what it posted (as between two real taps). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out and gives the view of one row. */
    static View row(RecyclerView list, int position) {
        // The list is measured tall, up to 20000 px, so its rows get bound;
        // findViewHolderForAdapterPosition only finds rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    static String goodsName(Activity a, int listId, int position) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(listId)).getAdapter();
        // The item is round-tripped through JSON, so any bean with a goodsName property can be
        // read without casting to its class.
        return JSON.parseObject(JSON.toJSONString(adapter.getData().get(position))).getString("goodsName");
    }

    @Test
    public void job1SearchByTextAndHotWordSortedWithHistory() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("from", 1)).setup().get();
        settle();
        // Three hot words are listed when the screen opens.
        assertEquals(3, count(a, R.id.rv_search_hot_tag));

        EditText word = a.findViewById(R.id.et_search);
        word.setText("锅");
        // The keyboard search action runs the search, and 锅 matches two goods.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_hypermarket_search_list)).getAdapter()).getData().size());
        // Sorting by sales puts 不锈钢炒锅 32cm first, and sorting by price puts 不粘汤锅 first.
        click(a.findViewById(R.id.ll_hypermarket_sales_volume));
        settle();
        assertEquals("不锈钢炒锅 32cm", goodsName(a, R.id.rv_hypermarket_search_list, 0));
        click(a.findViewById(R.id.ll_hypermarket_price));
        settle();
        assertEquals("不粘汤锅", goodsName(a, R.id.rv_hypermarket_search_list, 0));
        // The searched word is saved in preferences and shown as a single history tag.
        assertTrue(PreferencesUtil.getString("search_hypermarket_word", true).contains("锅"));
        assertEquals(1, count(a, R.id.rv_search_history_tag));

        // Tapping hot word 0 fills the field with 苹果 and searches again; tapping the first result
        // starts the detail screen for goodId 4.
        click(row((RecyclerView) a.findViewById(R.id.rv_search_hot_tag), 0));
        settle();
        assertEquals("苹果", word.getText().toString());
        assertEquals("烟台红富士苹果 5斤", goodsName(a, R.id.rv_hypermarket_search_list, 0));
        click(row((RecyclerView) a.findViewById(R.id.rv_hypermarket_search_list), 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("goodId", 0));

        // A word with no matches shows the recommend list instead, with more than five goods.
        word.setText("没有这种商品");
        click(a.findViewById(R.id.iv_search));
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.srl_recommend_refresh).getVisibility());
        assertTrue(count(a, R.id.rv_recommend_list) > 5);

        // Clearing history leaves the stored string empty and the tag list at zero.
        click(a.findViewById(R.id.tv_search_history_clear));
        assertEquals("", PreferencesUtil.getString("search_hypermarket_word", true));
        assertEquals(0, count(a, R.id.rv_search_history_tag));
    }

    /** Job 1: a history word after a price sort shows the default order, and a pull-to-refresh keeps it. */
    @Test
    public void job1bHistoryWordAfterPriceSortKeepsDefaultOrder() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("from", 1)).setup().get();
        settle();
        EditText word = a.findViewById(R.id.et_search);
        word.setText("锅");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The price sort comes first, so the default order seen after the history tap shows that
        // the tap reset the sort.
        click(a.findViewById(R.id.ll_hypermarket_price));
        settle();
        assertEquals("不粘汤锅", goodsName(a, R.id.rv_hypermarket_search_list, 0));

        click(row((RecyclerView) a.findViewById(R.id.rv_search_history_tag), 0));
        settle();
        assertEquals("不锈钢炒锅 32cm", goodsName(a, R.id.rv_hypermarket_search_list, 0));
        ((SmartRefreshLayout) a.findViewById(R.id.srl_hypermarket_search_refresh)).autoRefresh();
        // A refresh started in code must keep the default order.
        settle();
        assertEquals("不锈钢炒锅 32cm", goodsName(a, R.id.rv_hypermarket_search_list, 0));
    }

    @Test
    public void job2SearchByPhotoAndByVoice() throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("from", 1)).setup().get();
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_search_photo).getVisibility());
        // The picker is answered with a four-byte file. The screen uploads it and then runs the
        // image search, which returns 13 goods.
        click(a.findViewById(R.id.ll_search_photo));
        settle();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertNotNull(picker);
        File photo = new File(a.getCacheDir(), "apple.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(photo.getPath()))));
        settle();
        assertTrue(asked("/app/small/uploadtool/uploadImage"));
        assertTrue(asked("/app/auxiliary/goodselastic/queryGoodsInfoToImgByPage"));
        assertEquals(13, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_hypermarket_search_list)).getAdapter()).getData().size());

        View record = a.findViewById(R.id.ll_sound_record);
        // A down and then an up on the record view start listening; the latest recognizer's shadow
        // then delivers 苹果 as the result.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("苹果")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        settle();
        // The extra 200 ms of looper time lets delayed work posted after the result run before the
        // field and list are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("苹果", ((EditText) a.findViewById(R.id.et_search)).getText().toString());
        assertEquals("烟台红富士苹果 5斤", goodsName(a, R.id.rv_hypermarket_search_list, 0));
    }

    @Test
    public void job3DetailSpecCartBuyFavouriteComments() {
        login();
        CommodityDetailActivity a = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("goodId", 1)).setup().get();
        settle();
        // Goods 1 has three comments and two album entries, and opening it records a browse.
        assertEquals(3, count(a, R.id.rv_detail_comment));
        assertEquals(2, count(a, R.id.rv_detail_album));
        assertTrue(asked("/app/auxiliary/addGoodsBrowse"));

        click(a.findViewById(R.id.tv_detail_addCart));
        // Spec row 1 is 34cm. One tap on tv_spec_add gives the count of 2 that the cart row then
        // holds.
        click(row((RecyclerView) a.findViewById(R.id.rv_detail_spec), 1).findViewById(R.id.specName));
        click(a.findViewById(R.id.tv_spec_add));
        click(a.findViewById(R.id.choose_meun));
        settle();
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        JSONObject cart = server.where("carts", "userId", 1).get(0);
        assertEquals("34cm", cart.getString("specInfo"));
        assertEquals(2, cart.getIntValue("count"));

        // The buy sheet keeps the spec and count, so the confirmation intent carries skuId "102"
        // and count 2.
        click(a.findViewById(R.id.tv_detail_buy));
        click(a.findViewById(R.id.choose_meun_buy));
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertEquals("com.willy.app.ui.activity.ConfirmationActivity", confirm.getComponent().getClassName());
        assertEquals("102", confirm.getStringExtra("skuId"));
        assertEquals(2, confirm.getIntExtra("count", 0));

        // The favourite control toggles: the first tap adds a favourite row for goods 1, and the
        // second removes it.
        click(a.findViewById(R.id.ll_detail_collection));
        settle();
        assertEquals(1, server.where("favorites", "goodsId", 1).size());
        click(a.findViewById(R.id.ll_detail_collection));
        settle();
        assertEquals(0, server.where("favorites", "goodsId", 1).size());
    }

    @Test
    public void job4FavouritesEditSelectAllDelete() {
        login();
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        settle();
        // User 1 has two favourites; edit mode, select all and delete remove both, and the empty
        // view then shows.
        assertEquals(2, count(a, R.id.rv_colletion_list));
        click(a.findViewById(R.id.tv_activity_actionbar_right));
        click(a.findViewById(R.id.tv_collection_selector));
        click(a.findViewById(R.id.tv_collection_delete));
        settle();
        assertEquals(0, server.where("favorites", "userId", 1).size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.nocontent).getVisibility());
    }

    @Test
    public void job5AlbumLikeAndReply() {
        login();
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("goodId", 1)).setup().get();
        settle();
        // Album row 0 starts AlbumDetailActivity, and that started intent is reused to build the
        // screen.
        click(row((RecyclerView) detail.findViewById(R.id.rv_detail_album), 0));
        Intent open = shadowOf(detail).getNextStartedActivity();
        AlbumDetailActivity a = Robolectric.buildActivity(AlbumDetailActivity.class, open).setup().get();
        RecyclerView pages = a.findViewById(R.id.rv_album_detail_list);
        // A like adds a row to commentLikes for comment 1, making two, and sets the bean's isLike
        // to 1.
        click(row(pages, 0).findViewById(R.id.iv_like));
        settle();
        assertEquals(2, server.where("commentLikes", "commentId", 1).size());
        assertEquals(1, ((BuyerAlbumBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().get(0)).getIsLike());

        click(row(pages, 0).findViewById(R.id.tv_album_reply));
        // The reply dialog is the latest shown dialog; sending 好看 adds a second reply to comment
        // 1.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_album_comment)).setText("好看");
        dialog.findViewById(R.id.tv_album_comment_send).performClick();
        settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.where("commentReplies", "commentId", 1).size());
    }

    @Test
    public void job6EvaluateOrderGoods() {
        login();
        NewMyOrderActivity orders = Robolectric.buildActivity(NewMyOrderActivity.class,
                new Intent().putExtra("type", 1).putExtra("position", 4)).setup().get();
        settle();
        ViewPager pager = orders.findViewById(R.id.myOrderPageList);
        // instantiateItem gives the fragment of page 4, the page named in the position extra, so
        // its order list can be read.
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 4)).getView().findViewById(R.id.orderRecyclerView);
        // The last order's action button starts the review screen, and that intent builds
        // PublishCommentActivity.
        click(row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.tv_item_order_bottom_payment_sure));
        PublishCommentActivity a = Robolectric.buildActivity(PublishCommentActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        ((EditText) row((RecyclerView) a.findViewById(R.id.rv_publish_comment), 0)
                .findViewById(R.id.et_publish_comment)).setText("很干净，还会再买");
        // The right action-bar control submits. The saved comment for order 5 carries the typed
        // text and the user name 匿名用户, and the screen finishes.
        click(a.findViewById(R.id.tv_activity_actionbar_right));
        settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> added = server.where("comments", "orderId", 5);
        assertEquals("很干净，还会再买", added.get(0).getString("commentContent"));
        assertEquals("匿名用户", added.get(0).getString("userName"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void job7RecentlyBrowsedByDateAndDelete() {
        login();
        RecentlyBrowseActivity a = Robolectric.buildActivity(RecentlyBrowseActivity.class).setup().get();
        settle();
        // The newest browse day is shown first with two goods; ivPager steps back one day, which
        // has one.
        assertEquals("2024-05-06", ((android.widget.TextView) a.findViewById(R.id.tvCalendar)).getText().toString());
        assertEquals(2, count(a, R.id.browseGoodsList));
        click(a.findViewById(R.id.ivPager));
        settle();
        assertEquals("2024-05-05", ((android.widget.TextView) a.findViewById(R.id.tvCalendar)).getText().toString());
        assertEquals(1, count(a, R.id.browseGoodsList));

        // Deleting all goods of that day leaves none under its date, and the calendar returns to
        // the newest day.
        click(a.findViewById(R.id.tv_activity_actionbar_right));
        click(a.findViewById(R.id.buttomAllChoose));
        click(a.findViewById(R.id.tvDelect));
        settle();
        assertEquals(0, server.where("browses", "browseDate", "2024-05-05").size());
        assertEquals("2024-05-06", ((android.widget.TextView) a.findViewById(R.id.tvCalendar)).getText().toString());
    }
}
