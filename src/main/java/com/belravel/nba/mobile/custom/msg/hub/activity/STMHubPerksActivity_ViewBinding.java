/*
 * Connects the six view fields of STMHubPerksActivity to their views by id and clears them again
 * on unbind. As with any ButterKnife Unbinder, each binding allows one unbind.
 */
package com.belravel.nba.mobile.custom.msg.hub.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.wnba.liberty.R;

public class STMHubPerksActivity_ViewBinding implements Unbinder {
  private STMHubPerksActivity target;

  public STMHubPerksActivity_ViewBinding(STMHubPerksActivity target) {
    // The decor view covers the whole window, so every view in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public STMHubPerksActivity_ViewBinding(STMHubPerksActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, and throws when the id is missing or the view has another
    // class. A failure partway through leaves the earlier fields already set.
    target.perkList = Utils.findRequiredViewAsType(source, R.id.wgu_perks_list, "field 'perkList'", ExpandableListView.class);
    target.memberLevelIcon = Utils.findRequiredViewAsType(source, R.id.wgu_member_level_icon, "field 'memberLevelIcon'", ImageView.class);
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'chatButton'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.wgu_user_name, "field 'userName'", TextView.class);
    target.wguMemberLevel = Utils.findRequiredViewAsType(source, R.id.wgu_member_level, "field 'wguMemberLevel'", TextView.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
  }

  @Override
  public void unbind() {
    STMHubPerksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.perkList = null;
    target.memberLevelIcon = null;
    target.chatButton = null;
    target.userName = null;
    target.wguMemberLevel = null;
    target.welcomeText = null;
  }
}
