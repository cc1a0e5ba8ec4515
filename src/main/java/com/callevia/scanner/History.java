/*
 * Shows stored entries in a RecyclerView split by a two-button RadioGroup. Every tab change and
 * every Clear rebuilds the adapter from a fresh database query through load(). makeAdapter is the
 * single query point, which Starred overrides to list starred entries under the same tabs.
 */
package com.callevia.scanner;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callevia.scanner.adapters.HistoryAdapter;
import com.callevia.scanner.utils.DatabaseHandler;

/**
 * Lists stored entries in two tabs, scanned and generated, with a menu item that clears them all.
 */
public class History extends Activity {
    /**
     * Protected so that subclasses such as Starred can query it in makeAdapter; it is created once
     * in onCreate, before the first load().
     */
    protected DatabaseHandler db;
    private RadioGroup tabs;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        db = new DatabaseHandler(this);
        recyclerView = findViewById(R.id.recyclerView);
        tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                load();
            }
        });
        // Initial fill for whichever tab the layout checks by default; HistoryTest shows this is
        // the Scanned tab.
        load();
    }

    private void load() {
        // The Scanned tab passes 1 to the queries, the Generated tab any other value.
        recyclerView.setAdapter(makeAdapter(tabs.getCheckedRadioButtonId() == R.id.tabScanned ? 1 : 2));
    }

    /**
     * Called on every load(), so each tab switch or reload builds a new adapter over the list as
     * queried at that moment.
     */
    protected RecyclerView.Adapter<?> makeAdapter(int tabPos) {
        return new HistoryAdapter(db.getAllDatas(tabPos));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Clear");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item clears the table, since Clear is the only one added; the reload makes the empty
        // list show at once.
        db.clearTable();
        load();
        return true;
    }
}
