/*
 * Binds the fragment's RecyclerView field to the view with id recyclerView inside the given root
 * and clears that field on unbind. A second unbind throws IllegalStateException because target is
 * set to null the first time.
 */
package com.lanvatra.ririzhuan.ui.searchresult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;

    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
    }
}
