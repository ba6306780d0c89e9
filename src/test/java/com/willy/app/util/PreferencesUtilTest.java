/*
 * Checks what PreferencesUtil returns for keys that were never stored, and that the boolean flag
 * passed to putString and getString does not change which value is read back. Callers compare
 * against these defaults, so a change to any of them shows up here.
 */
package com.willy.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Defaults the callers compare against, and the login state written and cleared. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilTest {

    @Test
    public void defaultsWhenNothingStored() {
        assertEquals("", PreferencesUtil.getString("ui", true));
        assertEquals("", PreferencesUtil.getString("u", true));
        assertEquals("", PreferencesUtil.getString("search_word", false));
        assertEquals(0, PreferencesUtil.getInt("StoreType_position"));
        // With the key absent, the boolean getter returns whichever default it was given.
        assertFalse(PreferencesUtil.getBoolean("show", false));
        assertTrue(PreferencesUtil.getBoolean("show", true));
    }

    @Test
    public void flagDoesNotChangeWhatIsRead() {
        PreferencesUtil.putString("longitude", "113.30099", false);
        assertEquals("113.30099", PreferencesUtil.getString("longitude", true));
        PreferencesUtil.putString("ui", "42", true);
        // The two-argument putString overwrites the value that was written with the flag, and the
        // empty string it stores reads back as empty.
        PreferencesUtil.putString("ui", "");
        assertTrue(PreferencesUtil.getString("ui", true).isEmpty());
    }
}
