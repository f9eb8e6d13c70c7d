/*
 * Lists travel entries of one category as rows built from a layout. Each row shows title, address,
 * phone, an accessibility icon and any subway line icons. Tapping a row opens a full-width dialog
 * that shows a directions, dial or website button only when the entry holds that data, plus a
 * cancel button. The entry list and the title come from intent extras, which are read before
 * super.onCreate, and the title falls back to a default when absent.
 */
package com.belravel.nba.mobile.custom.msg;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.wnba.liberty.R;

import java.util.List;

public class MSGGettingToTheGardenSubmenuActivity extends YinzMenuActivity{

    public static final String EXTRA_ENTRY_LIST = "MSG gttg submenu entry list";
    public static final String EXTRA_TITLE = "MSG gttg submenu title";

    private List<GttgEntry> entries;
    private LinearLayout rootView;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Unchecked cast of the serialized list. This is null when the extra is absent or was put
        // as null, as happens for a category missing from the feed.
        this.entries = (List<GttgEntry>)getIntent().getSerializableExtra(EXTRA_ENTRY_LIST);
        this.title = getIntent().getStringExtra(EXTRA_TITLE);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        setContentView(R.layout.msg_gttg_submenu_activity);

        rootView = findViewById(R.id.msg_gttg_submenu_root);
        // the feed may have no entries of this type
        if(entries != null){
            for(GttgEntry entry : entries){
                // inflate is an inflater field inherited from the base class. With a null parent,
                // the row's root layout attributes are not applied, and addView gives it default
                // LinearLayout params.
                View entryView = inflate.inflate(R.layout.msg_gttg_submenu_row, null);
                rootView.addView(getEntryView(entryView, entry));
            }
        }

        // The root is made visible only when at least one row was added; otherwise it keeps the
        // visibility set in the layout.
        if(rootView.getChildCount() > 0)
            rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the given inflated row from the entry, attaches the tap handler that builds the
     * dialog, and returns the same view.
     */
    private View getEntryView(View entryView, final GttgEntry row){

        TextView titleView = entryView.findViewById(R.id.gttg_item_title);
        titleView.setText(row.title);

        TextView descriptionView = entryView.findViewById(R.id.gttg_item_description);
        descriptionView.setText(row.address);

        TextView phoneView = entryView.findViewById(R.id.gttg_item_phone);
        // The phone may be unset; TextView shows null text as empty.
        phoneView.setText(row.phone);

        if(row.isDisabledAccessFriendly){
            View handicapIcon = entryView.findViewById(R.id.gttg_item_icon);
            handicapIcon.setVisibility(View.VISIBLE);
        }

        if(!row.subwayLines.isEmpty()){
            LinearLayout subwayIcons = entryView.findViewById(R.id.gttg_item_subway_icons);
            for(String line : row.subwayLines){
                // The drawable name is built from the lowercased line: "A" looks up
                // "msg_subway_a". An id of 0 means no such drawable, and that line is only logged
                // and skipped.
                int img_id = ResourceCache.retrieveDrawableResourceId(this, "msg_subway_" + line.toLowerCase());
                if(img_id != 0){
                    DLog.v("Loaded img for: msg_subway_" + line.toLowerCase());
                    ImageView lineIcon = new ImageView(this);
                    lineIcon.setImageResource(img_id);
                    lineIcon.setPadding(2, 0, 2, 0);
                    subwayIcons.addView(lineIcon);
                }
                else DLog.v("Couldn't find line img for: msg_subway_" + line.toLowerCase());
            }
            // The icon strip is shown only when at least one line had a matching drawable.
            if(subwayIcons.getChildCount() > 0)
                subwayIcons.setVisibility(View.VISIBLE);
        }

        entryView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new dialog is built on every tap, so buttons revealed for one entry never
                // carry over to another.
                final Dialog dialog = new Dialog(MSGGettingToTheGardenSubmenuActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.msg_gttg_submenu_dialog);

                // Both coordinates are required to build the destination, and the parent activity
                // only ever sets them together.
                if(row.latitude != null && row.longitude != null){
                    View directions = dialog.findViewById(R.id.msg_gttg_dialog_button_directions);
                    directions.setVisibility(View.VISIBLE);
                    directions.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?f=d&daddr=" + row.latitude + "," + row.longitude));
                            MSGGettingToTheGardenSubmenuActivity.this.startActivity(intent);
                        }
                    });
                }
                // An empty phone string is treated like a missing one, so no dial button appears.
                if(row.phone != null && !"".equals(row.phone)){
                    View phone = dialog.findViewById(R.id.msg_gttg_dialog_button_phone);
                    ((TextView)phone.findViewById(R.id.msg_gttg_dialog_button_phone_text)).setText("Call " + row.phone);
                    phone.setVisibility(View.VISIBLE);
                    phone.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + row.phone));
                            MSGGettingToTheGardenSubmenuActivity.this.startActivity(callIntent);
                        }
                    });
                }
                // The website string is parsed as given into a view URI; an empty string hides the
                // button.
                if(row.website != null && !"".equals(row.website)){
                    View website = dialog.findViewById(R.id.msg_gttg_dialog_button_website);
                    website.setVisibility(View.VISIBLE);
                    website.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(row.website));
                            MSGGettingToTheGardenSubmenuActivity.this.startActivity(intent);
                        }
                    });
                }

                dialog.findViewById(R.id.msg_gttg_dialog_button_cancel).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Copies the dialog window's current attributes, then widens it to the full screen
                // width while keeping its height at content size.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                dialog.show();
                // The widened attributes are applied after show(), once the dialog window is on
                // screen.
                dialog.getWindow().setAttributes(lp);
            }
        });

        return entryView;
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();
        // Falls back to the generic heading when no EXTRA_TITLE was passed.
        titlebar.setCenterTitle(title == null ? "GETTING TO THE GARDEN" : title);
    }
}
