/*
 * Prints, rather than asserts, what a launch shows: the class named by the package's launcher
 * intent, the title, and the label of each dashboard tile.
 */
package com.callevia.scanner;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android's launcher would and prints what the screen shows (see README). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Launcher: " + launch.getComponent().getClassName());
        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
        System.out.println("Title: " + home.getTitle());
        for (int tile : new int[]{R.id.llScan, R.id.llGenerate, R.id.llStarred, R.id.llHistory}) {
            // Each tile's label is read from the first child of its group, as a TextView.
            System.out.println("Tile: " + ((TextView) ((ViewGroup) home.findViewById(tile)).getChildAt(0)).getText());
        }
    }
}
