/*
 * Shows a single text line naming the game id from EXTRA_GAME_ID; without that extra, the text
 * reads "Game null".
 */
package com.belravel.nba.mobile.gamestats.boxscore;

import android.widget.TextView;

import com.belravel.common.android.ui.menu.YinzMenuActivity;

/**
 * Box score of the game that the link names; it shows the game's id.
 */
public class BoxScoreActivity extends YinzMenuActivity {
    /**
     * The same key that YCUrlResolver fills for every routed screen.
     */
    public static final String EXTRA_GAME_ID = "Box score activity extra game id";

    @Override
    protected void populateViews() {
        TextView gameView = new TextView(this);
        gameView.setText("Game " + getIntent().getStringExtra(EXTRA_GAME_ID));
        setContentView(gameView);
    }
}
