/*
 * Shows cheerleader roster entries in a two-column grid, using list data passed in the launching
 * intent when present and otherwise building the roster from a loaded node through the
 * LoadingActivity hooks. onCreate copies the extras into fields before the base class starts.
 * populateViews creates the grid. populate later binds rosterData to an adapter on that grid, so
 * populateViews must have run first. loadRequired asks for a load only when no roster list came
 * in.
 */
package com.belravel.nba.mobile.cheerleaders.roster;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.cheerleaders.CheerleaderRecyclerViewAdapter;
import com.belravel.nba.mobile.cheerleaders.PhotoThumbsView;
import com.belravel.wnba.liberty.R;

import java.util.ArrayList;

public class CheerleaderRosterActivity extends LoadingActivity {
    public static final String EXTRA_GALLERY_DATA = "Cheerleader roster activity extra gallery data";
    public static final String EXTRA_ROSTER_DATA = "Cheerleader roster activity extra roster data";

    protected CheerleaderRosterData galleryData, rosterData;

    protected PhotoThumbsView thumbsView;

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // Both checks are needed: the key must exist and its value must be non-null. The value is
        // cast to a raw ArrayList, so any other serializable type would throw ClassCastException
        // here.
        if (intent.hasExtra(EXTRA_GALLERY_DATA) && intent.getSerializableExtra(EXTRA_GALLERY_DATA) != null) {
            //we've been initialized with some data
            this.galleryData = new CheerleaderRosterData((ArrayList) intent.getSerializableExtra(EXTRA_GALLERY_DATA));
        }
        if (intent.hasExtra(EXTRA_ROSTER_DATA) && intent.getSerializableExtra(EXTRA_ROSTER_DATA) != null) {
            //we've been initialized with some data
            this.rosterData = new CheerleaderRosterData((ArrayList) intent.getSerializableExtra(EXTRA_ROSTER_DATA));
        }

        // The extras are read first so both data fields are already set when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateTitlebar(){
        super.populateTitlebar();
        setTitle("CHEERLEADERS");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.cheerleader_roster_activity);

        // The span count of 2 lays the adapter's items out in two columns.
        layoutManager = new GridLayoutManager(this, 2);

        recyclerView = findViewById(R.id.cheerleader_activity_recycler_view);
        // Tells the RecyclerView that adapter content changes never alter its own size, which lets
        // it skip relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected boolean loadRequired() {
        // Null means no usable roster list arrived through the intent, so the data has to be
        // loaded and is then set by loadWithNode.
        return rosterData == null;
    }

    @Override
    protected void loadWithNode(Node node) {
        rosterData = new CheerleaderRosterData(node);
    }

    @Override
    protected void populate() {
        // rosterData is either the intent copy or the one built in loadWithNode.
        CheerleaderRecyclerViewAdapter adapter = new CheerleaderRecyclerViewAdapter(this, rosterData);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getAnalyticsMajorResource(){
        return R.string.analytics_res_major_cheerleader_roster;
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_CHEERLEADER_ROSTER;
    }

    @Override
    protected boolean usesRefreshButton() {
        return false;
    }

}
