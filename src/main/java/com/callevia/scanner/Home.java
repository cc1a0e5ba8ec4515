package com.callevia.scanner;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.callevia.scanner.fragments.HomeFragment;

/**
 * Launcher activity: hosts the dashboard fragment beside the side menu.
 */
public class Home extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        final DrawerLayout drawer = findViewById(R.id.drawer);
        findViewById(R.id.menu_dash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.closeDrawers();
            }
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new HomeFragment()).commit();
        }
    }

    /**
     * Marks the side menu entry with the given id as the current screen.
     */
    public void setSidemenu(int id) {
        findViewById(id).setActivated(true);
    }
}
