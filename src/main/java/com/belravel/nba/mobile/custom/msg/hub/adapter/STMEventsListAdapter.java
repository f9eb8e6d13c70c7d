/*
 * Drives an expandable list from a JSON array of events. Each group is one event, and its single
 * child is the same object shown as a checkbox. setEvents and setLimit supply the data and the
 * quota, and the checkbox handler enforces the quota, moves the running count and writes
 * ShownInterest back into the event object, so the array itself carries the member's choices.
 */
package com.belravel.nba.mobile.custom.msg.hub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's events: name and date, and under each its details with an interest toggle. Interest
 * in one more restricted event is refused once the count has reached the limit.
 */
public class STMEventsListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private JSONArray events = new JSONArray();
    /**
     * Until setLimit runs, limit and count are both zero, so any attempt to check a restricted
     * event is refused.
     */
    private int limit;
    private int count;

    public STMEventsListAdapter(Context context) {
        this.context = context;
    }

    public void setEvents(JSONArray events) {
        this.events = events;
    }

    public void setLimit(int limit, int count) {
        this.limit = limit;
        this.count = count;
    }

    @Override
    public int getGroupCount() { return events.length(); }

    /**
     * Every event has exactly one child row, its details checkbox.
     */
    @Override
    public int getChildrenCount(int group) { return 1; }

    @Override
    public JSONObject getGroup(int group) { return events.optJSONObject(group); }

    /**
     * The child shares the group's JSONObject, so a change made through the child shows in the
     * group data too.
     */
    @Override
    public JSONObject getChild(int group, int child) { return getGroup(group); }

    @Override
    public long getGroupId(int group) { return group; }

    @Override
    public long getChildId(int group, int child) { return child; }

    @Override
    public boolean hasStableIds() { return false; }

    @Override
    public boolean isChildSelectable(int group, int child) { return false; }

    @Override
    public View getGroupView(int group, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getGroup(group).optString("Name"));
        ((TextView) view.findViewById(android.R.id.text2)).setText(getGroup(group).optString("Date"));
        return view;
    }

    @Override
    public View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent) {
        JSONObject event = getGroup(group);
        CheckBox box = convertView != null ? (CheckBox) convertView : new CheckBox(context);
        box.setText(event.optString("Details"));
        box.setChecked(event.optBoolean("ShownInterest"));
        // The listener is set again on every bind, which replaces the one from the view's previous
        // event, so a recycled box acts on the event it now shows.
        box.setOnClickListener(v -> {
            boolean restricted = !event.optBoolean("Unrestricted");
            // Worked case: with limit 3 and count 3, checking a restricted event unchecks it again
            // and shows a toast, while an Unrestricted event always goes through.
            if (box.isChecked() && restricted && count >= limit) {
                box.setChecked(false);
                Toast.makeText(context, "Event limit reached", Toast.LENGTH_SHORT).show();
                return;
            }
            // Restricted events move the count with each change: 2 becomes 3 on a check and goes
            // back to 2 on an uncheck.
            if (restricted) count += box.isChecked() ? 1 : -1;
            try {
                event.put("ShownInterest", box.isChecked());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        return box;
    }
}
