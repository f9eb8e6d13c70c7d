/*
 * A plain View that adds nothing beyond its single-context constructor.
 */
package com.belravel.nba.mobile.cheerleaders;

import android.content.Context;
import android.view.View;

public class PhotoThumbsView extends View {
    public PhotoThumbsView(Context context) {
        super(context);
    }
}
