/*
 * Shows the member's perks screen, filled from MemberDataSingleton: the title from the intent, the
 * group's perks in an expandable list, the group icon and the member's full name. The chat button
 * and welcome text are hidden on this screen.
 */
package com.belravel.nba.mobile.custom.msg.hub.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.custom.msg.hub.adapter.STMPerksListAdapter;
import com.belravel.nba.mobile.custom.msg.hub.data.MemberDataSingleton;
import com.belravel.nba.mobile.custom.msg.hub.data.STMPerk;
import com.belravel.wnba.liberty.R;

import java.util.List;

public class STMHubPerksActivity extends YinzMenuActivity {

    //We'll need this if we expect to receive parameters from another activity
    public static final String EXTRA_TITLE = "WGU perks title intent extra";

    @BindView(R.id.wgu_perks_list)
    ExpandableListView perkList;

    @BindView(R.id.wgu_member_level_icon)
    ImageView memberLevelIcon;

    @BindView(R.id.chat_button)
    LinearLayout chatButton;

    @BindView(R.id.wgu_user_name)
    TextView userName;

    @BindView(R.id.wgu_member_level)
    TextView wguMemberLevel;
    @BindView(R.id.welcome_text)
    TextView welcomeText;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perks_activity);
        // Binding must follow setContentView, because the bound views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);


        Bundle extras = getIntent().getExtras();
        // The title is set only when the intent carries EXTRA_TITLE; otherwise the default title
        // stays.
        if (extras.containsKey(EXTRA_TITLE)) {
            title = getIntent().getStringExtra(EXTRA_TITLE);
            setTitle(title);
        }

        // Both views are hidden at creation, and nothing in this class shows them again.
        chatButton.setVisibility(View.GONE);
        welcomeText.setVisibility(View.GONE);

        List<STMPerk> perks = MemberDataSingleton.INSTANCE.getMember().Group.Perks;
        STMPerksListAdapter adapter = new STMPerksListAdapter(this, perks);

        perkList.setAdapter(adapter);
        // Picasso loads the icon asynchronously, so the ImageView fills in after onCreate returns.
        Picasso.get().load(MemberDataSingleton.INSTANCE.getMember().Group.IconUrl).into(memberLevelIcon);
        userName.setText(MemberDataSingleton.INSTANCE.getMember().FullName);
    }
}
