/*
 * Lets the user search articles by keyword, using two panels in one layout: the saved history list
 * and a container that hosts SearchResultFragment. A search can start from the keyboard action,
 * the search button or a history row. It saves the keyword, swaps to the results panel and asks
 * the fragment for results. Back and clearing the history swap back to the history. mKeywords is
 * the list the history adapter reads, so each reload refills it in place.
 */
package com.lanvatra.ririzhuan.ui.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseActivity;
import com.lanvatra.ririzhuan.db.SearchHistoryDbHelper;
import com.lanvatra.ririzhuan.ui.searchresult.SearchResultFragment;
import com.lanvatra.ririzhuan.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: a keyword box over the search history; a search saves the keyword and shows the matching
 * articles in SearchResultFragment, back returns to the history.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtKeyword;
    private View mLlHistory;
    private View mFlResult;
    private SearchHistoryDbHelper mDbHelper;
    /**
     * Backs the ArrayAdapter directly, so it must be refilled in place and followed by
     * notifyDataSetChanged, not replaced.
     */
    private List<String> mKeywords = new ArrayList<>();
    private ArrayAdapter<String> mHistoryAdapter;
    private SearchResultFragment mResultFragment;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mEtKeyword = findViewById(R.id.et_search_keyword);
        mLlHistory = findViewById(R.id.ll_search_history);
        mFlResult = findViewById(R.id.fl_search_result);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_search_history_clear).setOnClickListener(this);
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mEtKeyword.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        ListView lvHistory = findViewById(R.id.lv_search_history);
        mHistoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mKeywords);
        lvHistory.setAdapter(mHistoryAdapter);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String keyword = mKeywords.get(position);
                mEtKeyword.setText(keyword);
                // Puts the cursor after the copied keyword, for example at 3 for "tea".
                mEtKeyword.setSelection(keyword.length());
                search(keyword);
            }
        });

        // After a recreation the fragment manager has already put the results page back.
        mResultFragment = (SearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.fl_search_result);
        if (mResultFragment == null) {
            mResultFragment = SearchResultFragment.newInstance();
            // commitNow attaches the fragment at once, so a search made right after start already
            // has a results page to call.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_search_result, mResultFragment).commitNow();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mDbHelper = new SearchHistoryDbHelper(this);
        showHistory();
    }

    @Override
    public void onBackPressed() {
        // Back from the results returns to the history, which is reloaded so the keyword just
        // searched shows; only from the history does back leave the screen.
        if (mFlResult.getVisibility() == View.VISIBLE) {
            showHistory();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                search(mEtKeyword.getText().toString().trim());
                break;
            case R.id.tv_search_history_clear:
                // showHistory then finds no keywords and hides the history panel.
                mDbHelper.deleteAllKeyword();
                showHistory();
                break;
        }
    }

    private void search(String keyword) {
        // Callers trim first, so a box holding only spaces arrives here empty and just shows the
        // hint toast.
        if (keyword.isEmpty()) {
            showToast(R.string.search_hint_keyword);
            return;
        }
        // Saved before the results are shown, so the keyword is in the history when the user goes
        // back.
        mDbHelper.addKeyword(keyword);
        hideSoftInput(mEtKeyword);
        mLlHistory.setVisibility(View.GONE);
        mFlResult.setVisibility(View.VISIBLE);
        // Old results are cleared before the new keyword is set and the request is made, so rows
        // from the earlier search do not mix in.
        mResultFragment.clearSearchResult();
        mResultFragment.setKeyword(keyword);
        mResultFragment.getSearchResult(false);
    }

    /**
     * Reloads the stored keywords; the history hides while it is empty.
     */
    private void showHistory() {
        mKeywords.clear();
        mKeywords.addAll(mDbHelper.getKeywordList());
        mHistoryAdapter.notifyDataSetChanged();
        // With no stored keywords, both panels end up hidden.
        mFlResult.setVisibility(View.GONE);
        mLlHistory.setVisibility(mKeywords.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
