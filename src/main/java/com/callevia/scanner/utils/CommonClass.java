/*
 * Small helpers that hand text to other apps. One opens the system share chooser with the text as
 * plain text; the other puts it on the clipboard and shows a short toast. Both take the activity
 * as a parameter, and neither reads the instance field set by the constructor.
 */
package com.callevia.scanner.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class CommonClass {

    Activity activity;

    public CommonClass(Activity activity) {
        this.activity = activity;
    }

    public static void share(Activity activity, String text ) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType ("text/plain");
            sharingIntent.putExtra (Intent.EXTRA_TEXT, text);
            // Any exception from building or starting the chooser is caught and dropped, so a
            // failed share shows nothing to the user.
            activity.startActivity (Intent.createChooser (
                    sharingIntent, "choose one"));

        } catch (Exception e) {
        }
    }

    public static void copyToClipboard(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService (Context.CLIPBOARD_SERVICE);
        // The clip carries the label "Scanned" as metadata alongside the copied text.
        ClipData clip = ClipData.newPlainText ("Scanned", text);
        clipboard.setPrimaryClip (clip);

        Toast.makeText (activity, "Copied...", Toast.LENGTH_SHORT).show ();
    }
}
