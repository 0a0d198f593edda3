/*
 * Checks that a fresh MainActivity, set up through Robolectric with no saved state, shows
 * LogFragment in content_main.
 */
package com.mivivik.logging;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensWithLogFragment() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof LogFragment);
    }
}
