package com.belravel.nba.mobile.gamestats;

import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;

/**
 * The tabbed game stats screen; it has no tabs of its own yet and shows the box score.
 */
public class GameStatsTabActivity extends BoxScoreActivity {
}
