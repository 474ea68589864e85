/*
 * CommonNavigator calls getCount and getTitleView for each index on every setAdapter, and casts
 * each title and the indicator to View, so implementations must return views.
 */
package com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/**
 * Gives CommonNavigator its titles, one per page, and its indicator.
 */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context?, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator
}
