// Stand-in for the maker's framework: a loading screen whose content is a list.
package com.belravel.common.android.loading;

import android.os.Handler;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.ui.Formatter;

public abstract class ListLoadingActivity<T> extends LoadingActivity implements AdapterView.OnItemClickListener {
    protected ListView list;
    protected ArrayListAdapter<T> listAdapter;
    protected Formatter format = new Formatter();
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract ArrayListAdapter<T> getAdapter();

    @Override
    protected void populateViews() {
        list = new ListView(this);
        setContentView(list);
        listAdapter = getAdapter();
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(this);
    }

    public String getAnalyticsMajorString() {
        return null;
    }
}
