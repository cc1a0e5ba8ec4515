/*
 * Drives History against a table seeded with two scanned rows and one Generated row, covering tab
 * filtering, row contents, star toggling, delete with confirmation and Clear. Each check reads
 * both the list, through Rows, and the table, through the DatabaseHandler kept from the last store
 * call.
 */
package com.callevia.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.callevia.scanner.utils.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private DatabaseHandler db;
    private History history;

    @Before
    public void storeAndOpen() {
        Rows.store("scan one", "QR_CODE", false);
        Rows.store("scan two", "EAN_13", false);
        // Every handler reaches the same table, so the one returned by the last store is kept for
        // direct queries.
        db = Rows.store("made", "Generated", false);
        history = Robolectric.buildActivity(History.class).setup().get();
    }

    @Test
    public void tabsListScannedAndGeneratedRowsApart() {
        // Only the two scanned rows show on the default tab; row 1 being "scan two" shows that
        // rows keep the order in which they were stored.
        assertEquals(2, Rows.count(history));
        View row = Rows.row(history, 1);
        assertEquals("scan two", Rows.text(row, R.id.tvText));
        assertEquals("EAN_13", Rows.text(row, R.id.tvType));
        assertEquals("17 Dec 2026", Rows.text(row, R.id.tvDate));
        assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());

        history.findViewById(R.id.tabGenerated).performClick();
        // The tab click swaps the adapter. Idling lets the RecyclerView lay out the new rows
        // before Rows.row asks for a view holder, which is null until then.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Rows.count(history));
        assertEquals("made", Rows.text(Rows.row(history, 0), R.id.tvText));
    }

    @Test
    public void starTogglesIconAndTable() {
        ImageView star = Rows.row(history, 0).findViewById(R.id.ivStar);
        star.performClick();
        // getCreatedFromResId tells which drawable the star now holds: ic_star_filled when
        // starred, ic_rate when not.
        assertEquals(R.drawable.ic_star_filled, shadowOf(star.getDrawable()).getCreatedFromResId());
        // getAllStarred(1) returns the starred scanned entries, so the click must have written the
        // flag to the table and not only changed the icon.
        assertEquals("scan one", db.getAllStarred(1).get(0).getText());
        star.performClick();
        assertEquals(R.drawable.ic_rate, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(0, db.getAllStarred(1).size());
    }

    @Test
    public void longPressAsksThenCancelKeepsAndDeleteRemoves() {
        // performLongClick returns true only if a listener consumed the press.
        assertTrue(Rows.row(history, 0).performLongClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Delete", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancel must leave both scanned rows in the table.
        assertEquals(2, db.getAllDatas(1).size());

        Rows.row(history, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete changes the list, so the looper is idled before the remaining row is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Rows.count(history));
        assertEquals("scan two", Rows.text(Rows.row(history, 0), R.id.tvText));
        assertEquals("scan two", db.getAllDatas(1).get(0).getText());
    }

    @Test
    public void clearEmptiesTableAndList() {
        // Robolectric's RoboMenu supplies a Menu, so the two menu callbacks can be called
        // directly.
        Menu menu = new RoboMenu(history);
        history.onCreateOptionsMenu(menu);
        assertEquals("Clear", menu.getItem(0).getTitle().toString());
        history.onOptionsItemSelected(menu.getItem(0));
        // No idle is needed here, because count reads the adapter's item count rather than
        // laid-out rows.
        assertEquals(0, Rows.count(history));
        // The queries for tab 1 and tab 2 together must return nothing.
        assertEquals(0, db.getAllDatas(1).size() + db.getAllDatas(2).size());
    }
}
