/*
 * Launcher screen built from two parallel string arrays: home_titles fills the visible list, and
 * home_links gives the link that each row hands to YCUrlResolver. Integration setup runs in
 * onCreate, and every resume checks whether onboarding should be shown.
 */
package com.belravel.nba.mobile.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.wnba.liberty.R;

/**
 * The launcher: registers the resolvers, shows onboarding when the application asks for it, and
 * lists the app's links.
 */
public class HomeActivity extends YinzMenuActivity implements AdapterView.OnItemClickListener {
    private String[] links;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on each creation of the activity, so a recreated launcher repeats the setup.
        new IntegrationInitializer().init(this);
    }

    @Override
    protected void populateViews() {
        // Both arrays must have the same order and length, because a tapped row's position indexes
        // links directly.
        links = getResources().getStringArray(R.array.home_links);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.home_titles)));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The onboarding pages arrive after the app starts, so this is asked on every resume.
        BaseApplication application = (BaseApplication) getApplication();
        if (application.onboardingNeedsShown()) startActivity(application.getOnboardingIntent(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on YCUrlResolver.init having run. The result is ignored, so an unresolved link
        // leaves the screen as it is.
        YCUrlResolver.get().resolveUrl(links[position], this);
    }
}
