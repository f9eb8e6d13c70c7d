package com.belravel.nba.mobile.home;

/**
 * The cards-style home; the same screen as HomeActivity.
 */
public class NBAHomeActivity extends HomeActivity {
}
