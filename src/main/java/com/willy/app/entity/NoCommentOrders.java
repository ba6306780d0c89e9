/*
 * Wraps one list of CommentGoodsListBean entries. The list is stored and returned as the same
 * reference, and it is null until a caller sets it.
 */
package com.willy.app.entity;

import java.util.List;

public class NoCommentOrders {

    private List<CommentGoodsListBean> commentGoodsList;

    public NoCommentOrders() {
    }

    public List<CommentGoodsListBean> getCommentGoodsList() {
        return commentGoodsList;
    }

    public void setCommentGoodsList(List<CommentGoodsListBean> commentGoodsList) {
        this.commentGoodsList = commentGoodsList;
    }
}
