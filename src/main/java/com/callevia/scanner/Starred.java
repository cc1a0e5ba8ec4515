package com.callevia.scanner;

import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.callevia.scanner.adapters.StarredAdapter;

/**
 * The History screen over the starred entries only, without its Clear menu.
 */
public class Starred extends History {

    @Override
    protected RecyclerView.Adapter<?> makeAdapter(int tabPos) {
        return new StarredAdapter(db.getAllStarred(tabPos));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
