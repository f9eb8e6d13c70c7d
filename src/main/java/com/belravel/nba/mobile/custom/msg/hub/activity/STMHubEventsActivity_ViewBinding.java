/*
 * Binds the eventList view of STMHubEventsActivity and releases it again. unbind may be called
 * only once per binding, and a second call throws IllegalStateException.
 */
package com.belravel.nba.mobile.custom.msg.hub.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.wnba.liberty.R;

public class STMHubEventsActivity_ViewBinding implements Unbinder {
    private STMHubEventsActivity target;

    public STMHubEventsActivity_ViewBinding(STMHubEventsActivity target) {
        // Without a source view, the window's decor view is searched for the list.
        this(target, target.getWindow().getDecorView());
    }

    public STMHubEventsActivity_ViewBinding(STMHubEventsActivity target, View source) {
        this.target = target;

        // The lookup is required and typed: it throws when the layout has no view with this id, or
        // when that view is not an ExpandableListView.
        target.eventList = Utils.findRequiredViewAsType(source, R.id.event_list_expandable, "field 'eventList'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        STMHubEventsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventList = null;
    }
}
