// Stand-in for the maker's framework: fills the child view with the given id.
package com.belravel.common.android.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Formatter {
    public void formatTextView(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    public void formatImageView(View view, int id, Bitmap image) {
        ((ImageView) view.findViewById(id)).setImageBitmap(image);
    }

    public void setViewVisibility(View view, int id, int visibility) {
        view.findViewById(id).setVisibility(visibility);
    }
}
