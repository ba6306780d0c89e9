/*
 * Fills in the hooks of RecordRecordActivity for withdrawals: the page address, what a tapped row
 * does, and how a failed page ends. Tapping a row does not use the row's own data. It asks the
 * server for that withdrawal by id and passes the fresh record to the parent's openRecord.
 */
package com.willy.app.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.entity.WithRecord;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

/**
 * 提现记录 of the commission withdrawals, paged (the list of RecordRecordActivity from another
 * address). A row fetches that withdrawal and shows its progress in ScheduleActivity.
 */
public class WithdrawalsRecordActivity extends RecordRecordActivity {

    /**
     * 分页查询用户提现记录信息
     */
    @Override
    protected String recordUrl() {
        return UrlUtil.queryWithRecordInfoByUserId();
    }

    @Override
    protected void openRecord(WithRecord record) {
        getWithRecordInfo(record.getWithId());
    }

    @Override
    protected void onRecordError(boolean upOrDown) {
        // upOrDown is true for a pull-to-refresh and false for loading more, so the matching
        // animation of the refresh layout is ended as failed.
        if (upOrDown) {
            mSrlRefresh.finishRefresh(false);
        } else {
            mSrlRefresh.finishLoadMore(false);
        }
    }

    /**
     * 提现详情
     */
    private void getWithRecordInfo(String withId) {
        OkGo.<JSONObject>get(UrlUtil.getWithRecordInfoBywithId())
                .tag(this)
                .params("withId", withId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        // The reply counts only with code 200; otherwise its message is shown and
                        // nothing opens.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            WithRecord record = JSON.parseObject(object.getString("data"), WithRecord.class);
                            // Calls the parent's openRecord, not this override, which would only
                            // fetch the record again.
                            WithdrawalsRecordActivity.super.openRecord(record);
                        } else {
                            ToastUtil.showShort(object.getString("message"));
                        }
                        object.clear();
                    }
                });
    }
}
