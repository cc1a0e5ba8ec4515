/*
 * Part of the stand-in for me.dm7.barcodescanner:zbar (see ZBarScannerView): a code format's name.
 */
package me.dm7.barcodescanner.zbar;

public class BarcodeFormat {
    private final String name;

    public BarcodeFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
