/*
 * Defines the JSON shape of a saved search history in preferences. The fragments parse it and
 * reverse its histories for display.
 */
package com.willy.app.ui.search;

import java.util.List;

public class SaveSearchHistory {

    private List<History> histories;

    public SaveSearchHistory() {
    }

    public List<History> getHistories() {
        return histories;
    }

    public void setHistories(List<History> histories) {
        this.histories = histories;
    }
}
