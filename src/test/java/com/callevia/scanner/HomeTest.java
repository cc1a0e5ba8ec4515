/*
 * Starts Home and checks its title, the highlighted dashboard entry, that each dashboard tile
 * starts its screen, and that the dashboard entry closes an open drawer.
 */
package com.callevia.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startShowsDashboardWhoseTilesOpenTheirScreens() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals(home.getString(R.string.home), home.getTitle().toString());
        // The activated state is how setSidemenu marks the current entry.
        assertTrue(home.findViewById(R.id.menu_dash).isActivated());

        // tiles and screens are parallel arrays: tile i must start screens[i].
        int[] tiles = {R.id.llScan, R.id.llGenerate, R.id.llStarred, R.id.llHistory};
        Class<?>[] screens = {Scanner.class, QRGenerator.class, Starred.class, History.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        DrawerLayout drawer = home.findViewById(R.id.drawer);
        // The drawer is opened without animation, so it is fully open before the click.
        drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.menu_dash).performClick();
        // Sixty steps of 16 ms advance the clock by about 960 ms, and each step calls
        // computeScroll to move the drawer one step toward closed.
        for (int frame = 0; frame < 60; frame++) {
            // The drawer slides on draw, which Robolectric does not run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }
}
