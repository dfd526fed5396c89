package com.lanvatra.ririzhuan.purse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvatra.ririzhuan.ServerTestBase;

/** What the purse and withdraw tests read off the screens. */
public abstract class PurseTestBase extends ServerTestBase {

    /** The texts of the TextViews under v that are shown, each followed by '|'. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
