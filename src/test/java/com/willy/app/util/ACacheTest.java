/*
 * Checks that an entry saved with a one-second lifetime reads as absent once that time has passed,
 * while a year-long entry still reads back and keys never stored read as null.
 */
package com.willy.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Entries live for their save time, then read as absent. */
@RunWith(RobolectricTestRunner.class)
public class ACacheTest {

    @Test
    public void entryExpiresAfterSaveTime() throws InterruptedException {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("short", "[1,2]", 1);
        cache.put("long", "[3]", 365 * 24 * 60 * 60);
        assertEquals("[1,2]", cache.getAsString("short"));

        // Sleeping 1.1 s puts the one-second entry just past its lifetime, while the other entry
        // (365*24*60*60 = 31,536,000 s) stays well inside its own.
        Thread.sleep(1100);

        assertNull(cache.getAsString("short"));
        assertEquals("[3]", cache.getAsString("long"));
        // Neither a string nor a drawable key that was never put throws; both come back null.
        assertNull(cache.getAsString("never put"));
        assertNull(cache.getAsDrawable("icon_1"));
    }
}
