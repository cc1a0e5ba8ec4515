/*
 * Displays one stored entry received as a Parcelable extra: a QR image rebuilt from its text, plus
 * its type, text and date, with Copy and Share buttons that hand the text to CommonClass helpers.
 */
package com.callevia.scanner;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevia.scanner.models.Datas;
import com.callevia.scanner.utils.CommonClass;

import net.glxn.qrgen.android.QRCode;

/**
 * Shows one entry, passed as the extra "list", with buttons to copy and share its text.
 */
public class Details extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // Precondition: the sender must put a Datas under the key "list", as Scanner and the list
        // screens' row taps do. The image below is always a 500x500 QR code made from the text,
        // whatever format the entry was scanned in.
        final Datas datas = getIntent().getParcelableExtra("list");

        ((ImageView) findViewById(R.id.imageView))
                .setImageBitmap(QRCode.from(datas.getText()).withSize(500, 500).bitmap());
        ((TextView) findViewById(R.id.tvType)).setText(datas.getType());
        ((TextView) findViewById(R.id.tvText)).setText(datas.getText());
        ((TextView) findViewById(R.id.tvDate)).setText(datas.getDate());

        // DetailsTest checks that Copy leaves the text on the clipboard with a "Copied..." toast,
        // and that Share starts a chooser wrapping a text/plain ACTION_SEND.
        findViewById(R.id.btnCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonClass.copyToClipboard(Details.this, datas.getText());
            }
        });
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonClass.share(Details.this, datas.getText());
            }
        });
    }
}
