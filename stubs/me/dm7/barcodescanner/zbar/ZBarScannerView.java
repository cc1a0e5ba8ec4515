/*
 * Stand-in for the scanner view of me.dm7.barcodescanner:zbar, whose served build loads
 * Android-only native ZBar libraries. Only the members that Scanner calls: it opens
 * android.hardware.Camera, decodes each NV21 preview frame with com.google.zxing:core and hands
 * the first code found to its ResultHandler, then takes no more frames until started again.
 */
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class ZBarScannerView extends FrameLayout implements Camera.PreviewCallback {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private ResultHandler resultHandler;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        if (camera == null) {
            camera = Camera.open();
            camera.setPreviewCallback(this);
            camera.startPreview();
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        com.google.zxing.Result found;
        try {
            found = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return;
        } finally {
            reader.reset();
        }
        camera.setPreviewCallback(null);
        resultHandler.handleResult(new Result(found.getText(),
                new BarcodeFormat(found.getBarcodeFormat().name())));
    }
}
