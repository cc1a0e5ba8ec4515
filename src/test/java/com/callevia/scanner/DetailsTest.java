/*
 * Follows one entry from a tapped History row into Details, then checks the fields that Details
 * shows and what its Copy and Share buttons do.
 */
package com.callevia.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Test
    public void tappedRowOpensDetailsWhichCopiesAndShares() {
        Rows.store("hello", "QR_CODE", false);
        History history = Robolectric.buildActivity(History.class).setup().get();
        // The row's click starts Details. The intent it records is reused as is to build the
        // Details activity, so the test also covers the "list" extra.
        Rows.row(history, 0).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();

        Details details = Robolectric.buildActivity(Details.class, intent).setup().get();
        // Rows.text looks views up by id under any view, so the activity's content root serves as
        // the whole screen.
        View screen = details.findViewById(android.R.id.content);
        assertEquals("hello", Rows.text(screen, R.id.tvText));
        assertEquals("QR_CODE", Rows.text(screen, R.id.tvType));
        // The date is the fixed string that Rows.store writes, shown unchanged.
        assertEquals("17 Dec 2026", Rows.text(screen, R.id.tvDate));
        assertNotNull(((ImageView) details.findViewById(R.id.imageView)).getDrawable());

        details.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = details.getSystemService(ClipboardManager.class);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied...", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser, so the actual send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
