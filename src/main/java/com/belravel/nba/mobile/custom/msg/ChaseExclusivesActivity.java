/*
 * Shows a static text page and underlines the last sentence of three of its text views, keeping
 * their text but replacing it with a spannable copy.
 */
package com.belravel.nba.mobile.custom.msg;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.wnba.liberty.R;

public class ChaseExclusivesActivity extends YinzMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        setContentView(R.layout.chase_exclusives_activity);

        // The third text view is not passed here, so it keeps its plain text.
        underlineLastSentence(R.id.chase_exclusives_first_text);
        underlineLastSentence(R.id.chase_exclusives_second_text);
        underlineLastSentence(R.id.chase_exclusives_fourth_text);
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();
        titlebar.setCenterTitle("CHASE EXCLUSIVES");
    }

    /**
     * Finds the last ". " in the view's text and underlines everything after it; text without ". "
     * is set back unchanged and gets no underline.
     */
    private void underlineLastSentence(int id){

        TextView textView = findViewById(id);
        String text = textView.getText().toString();

        SpannableString underlineSpannable = new  SpannableString(text);
        if(text.contains(". ")){
            UnderlineSpan underline = new UnderlineSpan();
            // Adding 2 skips the period and the space. For "Buy now. Win big" lastIndexOf returns
            // 7, so the span runs from 9 to 16 and underlines "Win big".
            underlineSpannable.setSpan(underline, text.lastIndexOf(". ") + 2, text.length(), 0);
        }
        textView.setText(underlineSpannable);
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_chase_exclusives;
    }
}
