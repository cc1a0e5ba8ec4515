/*
 * Feeds made-up camera frames to Scanner. It checks the permission request, that a blank frame
 * starts nothing, that a decoded code is stored and opens Details, and that the camera decodes
 * again after a pause and resume.
 */
package com.callevia.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.ViewGroup;

import com.callevia.scanner.models.Datas;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    /** Hands the open camera an NV21 640x480 frame showing a QR code of text, or none. */
    private static void show(Scanner scanner, String text) throws Exception {
        // An NV21 buffer is a full-size luma plane followed by half as many chroma bytes: 640*480
        // = 307200, plus 153600, gives 460800. Filling it with 255 makes every luma byte white.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        if (!text.isEmpty()) {
            // The 400x400 code is placed at row offset 40 and column offset 120, which centres it:
            // (480-400)/2 = 40 and (640-400)/2 = 120.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            for (int i = 0; i < 400 * 400; i++) {
                if (code.get(i % 400, i / 400)) {
                    // Only the luma plane is written. Module (x, y) = (i % 400, i / 400); for
                    // example, i = 0 lands at 40*640 + 120 = 25720. Dark modules become black.
                    nv21[(i / 400 + 40) * 640 + i % 400 + 120] = 0;
                }
            }
        }
        // ZBarScannerView reads the frame size from the camera's preview parameters, so this
        // buffer must match that size.
        shadowOf(camera(scanner)).invokePreviewCallback(nv21);
    }

    private static Camera camera(Scanner scanner) throws Exception {
        Field field = ZBarScannerView.class.getDeclaredField("camera");
        field.setAccessible(true);
        // The content root's first child is the ZBarScannerView set in onCreate. Its private
        // camera field is null until startCamera runs and again after stopCamera.
        return (Camera) field.get(((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void permittedCameraFramesAreStoredAndShown() throws Exception {
        ActivityController<Scanner> controller = Robolectric.buildActivity(Scanner.class).setup();
        Scanner scanner = controller.get();
        // setup runs through onResume without the permission, so the camera stays closed and a
        // request is made instead.
        assertNull(camera(scanner));
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
        // Clears any activity recorded so far, so the null check after the blank frame sees only
        // what scanning starts.
        shadowOf(scanner).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The test calls the callback itself; 0 is PERMISSION_GRANTED, so the camera starts.
        scanner.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});

        show(scanner, "");
        assertNull(shadowOf(scanner).getNextStartedActivity());
        show(scanner, "first code");
        Datas shown = shadowOf(scanner).getNextStartedActivity().getParcelableExtra("list");
        assertEquals("first code", shown.getText());
        // ZBarScannerView drops its preview callback after a result, so the camera must be stopped
        // and opened again before it decodes another frame. camera() then finds the new Camera.
        controller.pause().resume();
        show(scanner, "second code");

        // store only supplies a handler, and its Generated row is not in getAllDatas(1). That
        // query must hold the two scanned codes in scan order, typed by format name and unstarred.
        List<Datas> rows = Rows.store("made", "Generated", false).getAllDatas(1);
        assertEquals(2, rows.size());
        assertEquals("first code", rows.get(0).getText());
        assertEquals("QR_CODE", rows.get(0).getType());
        assertEquals(false, rows.get(0).isStarred());
        assertEquals("second code", rows.get(1).getText());
    }
}
