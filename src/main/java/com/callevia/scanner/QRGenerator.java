/*
 * Encodes the typed text as a 500x500 QR bitmap on each Generate tap and records it in the
 * database as a new 'Generated' entry, stamped with the current date and time.
 */
package com.callevia.scanner;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.callevia.scanner.models.Datas;
import com.callevia.scanner.utils.DatabaseHandler;

import java.text.DateFormat;
import java.util.Date;

import net.glxn.qrgen.android.QRCode;

/**
 * Turns typed text into a QR code, shows it and stores it as a 'Generated' entry.
 */
public class QRGenerator extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_generator);

        final EditText etText = findViewById(R.id.etText);
        final ImageView imageView = findViewById(R.id.imageView);

        findViewById(R.id.btnGenerate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = etText.getText().toString();
                // Only the empty string is refused; text made only of spaces passes and is encoded
                // and stored. On refusal the previous image stays on screen.
                if (text.isEmpty()) {
                    Toast.makeText(QRGenerator.this, "Enter some text", Toast.LENGTH_SHORT).show();
                    return;
                }
                imageView.setImageBitmap(QRCode.from(text).withSize(500, 500).bitmap());

                // Each tap inserts a new row, so tapping twice on the same text stores it twice;
                // id and starred stay at their defaults.
                Datas datas = new Datas();
                datas.setText(text);
                datas.setType("Generated");
                // This is the locale's default date-time style, the same one Scanner uses, so both
                // kinds of entry show their dates alike.
                datas.setDate(DateFormat.getDateTimeInstance().format(new Date()));
                new DatabaseHandler(QRGenerator.this).setData(datas);
            }
        });
    }
}
