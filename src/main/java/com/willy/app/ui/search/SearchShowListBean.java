/*
 * Holds one suggested word, which SearchTaoBaoListAdapter shows and posts when tapped.
 */
package com.willy.app.ui.search;

public class SearchShowListBean {

    private String word;

    public SearchShowListBean() {
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
