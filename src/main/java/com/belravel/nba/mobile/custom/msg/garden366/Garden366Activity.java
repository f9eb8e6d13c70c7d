/*
 * Shows a scrolling list of day entries built from a loaded XML node, with a thumbnail for each
 * row fetched in the background. loadWithNode wraps the node in Garden366Data. populate then hands
 * that data to a Garden366Adapter and scrolls to the current day, so populate relies on
 * loadWithNode having run first. The adapter registers this activity as its image listener, and
 * each finished download comes back to onImageRetreived, which finds the matching row by its
 * day-of-year tag. The shared ThumbnailCache is emptied both when the screen is created and when
 * it is destroyed.
 */
package com.belravel.nba.mobile.custom.msg.garden366;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belravel.common.android.loading.ListLoadingActivity;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.wnba.liberty.R;

import java.util.ArrayList;

public class Garden366Activity extends ListLoadingActivity<Garden366Day> implements ImageCache.ImageCacheListener
{
    public static final String EXTRA_TITLE = "Garden366 activity title";
    public static final String EXTRA_ANALYTICS_MAJOR_RES = "Garden366 activity analytics res major";

    private Garden366Data data;

    private String title;
    private String analyticsMajorRes;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Extras are read before super.onCreate, so the title is already set if the base class
        // builds the title bar while creating the screen.
        Intent intent = this.getIntent();
        this.title = intent.getStringExtra(EXTRA_TITLE);
        this.analyticsMajorRes = intent.getStringExtra(EXTRA_ANALYTICS_MAJOR_RES);

        ThumbnailCache.clearCache();

        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        ThumbnailCache.clearCache();
        super.onDestroy();
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        // Data is loaded once, and coming back to the screen does not reload it.
        return false;
    }

    @Override
    protected void loadWithNode(Node node)
    {
        data = new Garden366Data(node);
    }

    @Override
    protected void populate()
    {
        listAdapter.setItems(data);
        list.invalidateViews();
        
        // Maps the current day to a list row: day 1 gives row 365, and day 366 gives row 0.
        int position = 366 - data.currentDayOfYear.intValue();
        list.setSelection(position);
    }

    @Override
    protected ArrayListAdapter<Garden366Day> getAdapter()
    {
        // This activity is passed as the adapter's ImageCacheListener, so thumbnail downloads
        // report back to onImageRetreived.
        return new Garden366Adapter(this, new ArrayList<Garden366Day>(), mainHandler, this);
    }

    @Override
    protected void populateTitlebar()
    {
        super.populateTitlebar();
        this.setTitle(this.title);
    }

    @Override
	public void onImageRetreived(String url, Bitmap image, Object tag)
    {
        // The adapter passes the day object as the request tag, and any other kind of tag is
        // ignored.
        if (tag instanceof Garden366Day)
        {
        	Garden366Day day = (Garden366Day) tag;
            //The day of the year to ID
            View view = list.findViewWithTag(day.dayOfYear); 
            // When no visible row carries this day's tag, because the row has scrolled away or
            // been reused, or when the download gave a null image, the row is left unchanged.
            if (view != null && image != null)
            {
                format.formatImageView(view, R.id.g366_item_image, image);
                format.setViewVisibility(view, R.id.g366_item_image, View.VISIBLE);
            }
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }

    
    protected Intent getIntentForWebActivity() {
        return (new Intent(this, WebActivity.class));
    }

    @Override
    public String getAnalyticsMajorString() {
        return analyticsMajorRes;
    }

    protected String getIntentExtraResourceMajorKeyForWebActivity() {
        return "Web activity extra analytics major res";
    }

    protected String getIntentExtraResourceMinorKeyForWebActivity() {
        return "Web activity extra analytics minor res";
    }

    protected String getIntentExtraTitleKeyForWebActivity() {
        return "Web activity extra title";
    }

    protected String getIntentExtraUrlKeyForWebActivity() {
        return "Web activity extra url";
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_HISTORIC_EVENTS;
    }

}
