package com.willy.app.other;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher for listeners that only react in onTextChanged; the other two callbacks do nothing.
 */
public abstract class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
