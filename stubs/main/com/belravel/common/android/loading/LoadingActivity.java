// Stand-in for the maker's framework: a screen that fetches its XML from the loading base address.
package com.belravel.common.android.loading;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;

public abstract class LoadingActivity extends YinzMenuActivity implements View.OnClickListener {
    private boolean loaded;

    protected boolean loadRequired() {
        return true;
    }

    protected abstract void loadWithNode(Node node);

    protected abstract void populate();

    /** The string resource id of the path under the app's loading_base_url. */
    protected abstract int getLoadingPath();

    protected boolean usesRefreshButton() {
        return false;
    }

    protected boolean shouldRefreshOnResume() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!loadRequired()) {
            populate();
        } else if (!loaded || shouldRefreshOnResume()) {
            loaded = true;
            final String url = getString(getResources().getIdentifier("loading_base_url", "string", getPackageName())) + getString(getLoadingPath());
            new Thread(() -> {
                try {
                    Connection c = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null, null, false, true);
                    loadWithNode(Node.parse(c.data));
                    new Handler(Looper.getMainLooper()).post(this::populate);
                } catch (Exception e) {
                    DLog.e("Loading " + url + " failed", e);
                }
            }).start();
        }
    }
}
