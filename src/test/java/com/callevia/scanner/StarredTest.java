/*
 * Seeds three starred and one plain scanned entry, plus one starred Generated entry. It then
 * checks that Starred lists only starred rows per tab, drops a row when it is unstarred, and opens
 * Details on a tap.
 */
package com.callevia.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.callevia.scanner.models.Datas;
import com.callevia.scanner.utils.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarredTest {

    @Test
    public void listsStarredApartAndUnstarringDropsTheRow() {
        for (String text : new String[]{"a", "b", "c"}) {
            Rows.store(text, "QR_CODE", true);
        }
        Rows.store("plain", "QR_CODE", false);
        DatabaseHandler db = Rows.store("made", "Generated", true);
        Starred starred = Robolectric.buildActivity(Starred.class).setup().get();

        assertEquals(3, Rows.count(starred));
        // Unstarring "b" at position 1 removes it from this list, so "c" moves up to position 1.
        Rows.row(starred, 1).findViewById(R.id.ivStar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Rows.count(starred));
        assertEquals("c", Rows.text(Rows.row(starred, 1), R.id.tvText));
        // The row stays in the table with its flag cleared: two starred scanned rows out of four
        // scanned rows.
        assertEquals(2, db.getAllStarred(1).size());
        assertEquals(4, db.getAllDatas(1).size());

        Rows.row(starred, 1).performClick();
        Datas shown = shadowOf(starred).getNextStartedActivity().getParcelableExtra("list");
        assertEquals("c", shown.getText());

        starred.findViewById(R.id.tabGenerated).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("made", Rows.text(Rows.row(starred, 0), R.id.tvText));
    }
}
