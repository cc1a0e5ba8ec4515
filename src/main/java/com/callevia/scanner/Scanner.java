/*
 * Runs the camera preview through ZBarScannerView while the screen is resumed and receives decoded
 * codes in handleResult. The camera starts in onResume if CAMERA is already granted; otherwise it
 * starts after the permission callback reports a grant. It stops in onPause. Each result is saved
 * as a new entry and then passed to Details under the extra "list".
 */
package com.callevia.scanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.callevia.scanner.models.Datas;
import com.callevia.scanner.utils.DatabaseHandler;

import java.text.DateFormat;
import java.util.Date;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * Shows the camera scanner; each code it reads is stored and then shown in Details.
 */
public class Scanner extends Activity implements ZBarScannerView.ResultHandler {
    private ZBarScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZBarScannerView(this);
        setContentView(mScannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is registered again on every resume, before the camera may start, so a
        // result always has a handler.
        mScannerView.setResultHandler(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            mScannerView.startCamera();
        } else {
            // Request code 1 is not checked in onRequestPermissionsResult; the camera starts from
            // there if the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the single CAMERA permission requested; a
        // denial starts nothing here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mScannerView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the screen leaves the foreground, including when Details
        // opens; onResume opens it again on return.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        Datas datas = new Datas();
        datas.setText(rawResult.getContents());
        // The type is the decoder's format name, for example QR_CODE for a QR code, unlike the
        // fixed 'Generated' that QRGenerator stores.
        datas.setType(rawResult.getBarcodeFormat().getName());
        datas.setDate(DateFormat.getDateTimeInstance().format(new Date()));
        // The entry is stored before Details opens, so it appears in History even if the user
        // backs out of Details.
        new DatabaseHandler(this).setData(datas);

        Intent details = new Intent(this, Details.class);
        details.putExtra("list", datas);
        startActivity(details);
    }
}
