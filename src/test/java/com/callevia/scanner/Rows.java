/*
 * Shared test helper: seeds the database through DatabaseHandler and reads a list screen's
 * RecyclerView by adapter count, row view and TextView text.
 */
package com.callevia.scanner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callevia.scanner.models.Datas;
import com.callevia.scanner.utils.DatabaseHandler;

import org.robolectric.RuntimeEnvironment;

/** Test helper: stores entries and reads the rows that a list screen shows. */
class Rows {

    static DatabaseHandler store(String text, String type, boolean starred) {
        // Uses the application context, so the handler reaches the same database as the activities
        // under test.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        Datas datas = new Datas();
        datas.setText(text);
        datas.setType(type);
        // A fixed date, so tests can compare the shown date with a known string.
        datas.setDate("17 Dec 2026");
        datas.setStarred(starred);
        db.setData(datas);
        return db;
    }

    static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    static View row(Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not yet laid out, which
        // makes this throw, so callers idle the main looper after an adapter change.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
