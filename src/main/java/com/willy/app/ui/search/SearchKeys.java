/*
 * Holds two constant local names under which search history is stored, one for alliance stores and
 * one for hypermarket.
 */
package com.willy.app.ui.search;

public class SearchKeys {
    //联盟店历史记录 本地名
    public static final String SEARCH_ALLIANCE_STORE_WORD = "search_alliance_store_word";
    //大卖场历史记录 本地名
    public static final String SEARCH_HYPERMARKET_WORD = "search_hypermarket_word";


}
