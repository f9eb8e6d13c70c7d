/*
 * Encodes the EXTRA_VALUE string as a 600 by 200 CODE_128 matrix and turns each set module into a
 * black pixel and each clear one into a white pixel. The result is shown in barcode_image. Any
 * failure is printed and leaves the image unset.
 */
package com.belravel.nba.mobile.tickets.hub;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.wnba.liberty.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

/**
 * Season-ticket barcode screen: draws the CODE_128 barcode of the value that its intent carries.
 */
public class STHBarcodeActivity extends YinzMenuActivity {
    public static final String EXTRA_VALUE = "barcode value intent extra";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_activity);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(getIntent().getStringExtra(EXTRA_VALUE), BarcodeFormat.CODE_128, 600, 200);
            int width = matrix.getWidth();
            // Sized from the matrix's own width and height rather than from the requested numbers.
            int[] pixels = new int[width * matrix.getHeight()];
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are laid out row by row: with width 600, index 601 maps to column 1 of
                // row 1.
                pixels[i] = matrix.get(i % width, i / width) ? Color.BLACK : Color.WHITE;
            }
            ((ImageView) findViewById(R.id.barcode_image)).setImageBitmap(Bitmap.createBitmap(pixels, width, matrix.getHeight(), Bitmap.Config.ARGB_8888));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
