/*
 * Turns a map's keys into the bar's letters and adapts a Java listener to the bar's selection
 * callback. setExistMap copies the keys into its own list, so later changes to the map it was
 * given leave the letters as they were until the next setExistMap.
 */
package com.weltario.sxchatapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The letter index beside a sorted list: a LatterNaviBar that shows the first letters the list
 * holds (the keys of existMap, filled by SortHelper), A to Z and then "#", and reports the letter
 * under the finger.
 */
public class SideBar extends LatterNaviBar {
    /**
     * Starts as an empty map, so getExistMap has a value before the first setExistMap.
     */
    private Map<String, ?> existMap = new HashMap<>();

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Map<String, ?> getExistMap() {
        return existMap;
    }

    public void setExistMap(Map<String, ?> existMap) {
        this.existMap = existMap;
        List<String> letters = new ArrayList<>(existMap.keySet());
        // "#" sorts after every other key and the rest follow String.compareTo, e.g. keys "#", "C"
        // and "A" become A, C, #.
        letters.sort((a, b) -> "#".equals(a) ? ("#".equals(b) ? 0 : 1) : "#".equals(b) ? -1 : a.compareTo(b));
        setWords(letters.toArray(new String[0]));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        setOnSelect(letter -> {
            listener.onTouchingLetterChanged(letter);
            // The base bar takes a Kotlin function returning Unit, so from Java the lambda has to
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
