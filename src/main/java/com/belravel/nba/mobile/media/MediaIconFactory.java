/*
 * Decodes the news placeholder drawable afresh on every call and returns it as the generic bitmap
 * for a media item.
 */
package com.belravel.nba.mobile.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belravel.common.android.model.MediaItem;
import com.belravel.wnba.liberty.R;

/** Generic images for media items that have none of their own; NEWS is the only type. */
public class MediaIconFactory {
    public static Bitmap getGenericBitmap(Context context, MediaItem.Type type) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.media_generic_news);
    }
}
