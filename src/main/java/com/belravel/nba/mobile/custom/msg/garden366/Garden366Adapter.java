/*
 * Fills each day row: the date and text go into their views, and the thumbnail comes from
 * ThumbnailCache when it is present. Otherwise a generic news icon is shown while a background
 * fetch starts. The fetch is tagged with the day object and the row view is tagged with its day of
 * year, so the listener can later find the row that should receive the image.
 */
package com.belravel.nba.mobile.custom.msg.garden366;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.nba.mobile.media.MediaIconFactory;
import com.belravel.wnba.liberty.R;

import java.util.ArrayList;

public class Garden366Adapter extends ArrayListAdapter<Garden366Day>
{
	private Handler handler;
	private Context context;
	private ImageCache.ImageCacheListener listener;

	public Garden366Adapter(Context context, ArrayList<Garden366Day> data, Handler handler, ImageCache.ImageCacheListener listener)
	{
		super(context, data);
		this.handler = handler;
		this.context = context;
		this.listener = listener;
	}

	public void setImageCacheListener(ImageCache.ImageCacheListener listener)
	{
		this.listener = listener;
	}

	@Override
	protected View getView(View convertView, Garden366Day g366Day, int position)
	{
		View view = convertView;

		if (view == null)
		{
			// The row is inflated without a parent view; a recycled convertView is reused instead,
			// and every field is overwritten below.
			view = inflate.inflate(R.layout.garden_366_item, null);
		}

		format.formatTextView(view, R.id.g366_item_date, g366Day.date);
		format.formatTextView(view, R.id.g366_item_text, g366Day.text);

		if (ThumbnailCache.containsImageForUrl(g366Day.imageUrl))
		{
			format.formatImageView(view, R.id.g366_item_image, ThumbnailCache.cachedImageForUrl(g366Day.imageUrl));
		}
		else
		{
			format.formatImageView(view, R.id.g366_item_image, MediaIconFactory.getGenericBitmap(context, MediaItem.Type.NEWS));
			// This fetch starts again each time the row is bound while its image is still missing
			// from the cache.
			ThumbnailCache.retreiveImage(handler, g366Day.imageUrl, listener, g366Day);
		}

		// save the day of year as the view tag, used for recognizing the cell to update images in
		view.setTag(g366Day.dayOfYear);

		return view;
	}
}
