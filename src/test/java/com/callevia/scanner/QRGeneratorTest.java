/*
 * Checks that QRGenerator shows a QR image that decodes back to the typed text, refuses empty text
 * with a toast, and stores each accepted text as a Generated entry, in order.
 */
package com.callevia.scanner;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.callevia.scanner.models.Datas;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QRGeneratorTest {

    /** Types text, taps the button and decodes the image shown. */
    private static String generate(QRGenerator generator, String text) throws Exception {
        ((EditText) generator.findViewById(R.id.etText)).setText(text);
        // The click listener runs synchronously, so the image is already updated when performClick
        // returns.
        generator.findViewById(R.id.btnGenerate).performClick();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) generator.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // RGBLuminanceSource takes packed ARGB ints in row order, which getPixels fills using a
        // stride equal to the width.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void typedTextBecomesAStoredQRCodeAndEmptyTextIsRefused() throws Exception {
        QRGenerator generator = Robolectric.buildActivity(QRGenerator.class).setup().get();
        assertEquals("first text", generate(generator, "first text"));
        assertEquals("second text", generate(generator, "second text"));
        // Empty text leaves the previous code in the view, so decoding still succeeds here; only
        // the toast is checked.
        generate(generator, "");
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());

        // store is called only to get a DatabaseHandler; its scanned row is not in getAllDatas(2).
        // That query must hold exactly the two accepted texts, which also shows the empty text was
        // not stored.
        List<Datas> rows = Rows.store("scanned", "QR_CODE", false).getAllDatas(2);
        assertEquals(2, rows.size());
        assertEquals("first text", rows.get(0).getText());
        assertEquals("Generated", rows.get(0).getType());
        assertEquals("second text", rows.get(1).getText());
    }
}
