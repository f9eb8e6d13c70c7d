/*
 * Builds a two-level list of perks for SimpleExpandableListAdapter. Each perk is a group showing
 * its Name, with one child showing its Description.
 */
package com.belravel.nba.mobile.custom.msg.hub.adapter;

import android.content.Context;
import android.widget.SimpleExpandableListAdapter;

import com.belravel.nba.mobile.custom.msg.hub.data.STMPerk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's perks: each perk's name, and under it its description.
 */
public class STMPerksListAdapter extends SimpleExpandableListAdapter {

    public STMPerksListAdapter(Context context, List<STMPerk> perks) {
        // super must receive the group and child lists as arguments, so they are created here and
        // filled in the private constructor after super returns; super was handed these very list
        // objects.
        this(context, perks, new ArrayList<>(), new ArrayList<>());
    }

    private STMPerksListAdapter(Context context, List<STMPerk> perks, List<Map<String, String>> groups, List<List<Map<String, String>>> children) {
        super(context, groups, android.R.layout.simple_expandable_list_item_1, new String[] {"Name"}, new int[] {android.R.id.text1},
                children, android.R.layout.simple_list_item_1, new String[] {"Description"}, new int[] {android.R.id.text1});
        for (STMPerk perk : perks) {
            Map<String, String> row = new HashMap<>();
            row.put("Name", perk.Name);
            row.put("Description", perk.Description);
            groups.add(row);
            // One map serves as both the group row and its only child, since it holds both keys.
            children.add(Collections.singletonList(row));
        }
    }
}
