package com.lanvatra.ririzhuan.widget.recyclerview.brvah;

import com.lanvatra.ririzhuan.R;

/**
 * The team friends list's load-more footer (layout view_load_more_team_member): like
 * BrvahLoadMoreView, but its end text speaks of friends.
 */
public class TeamMemberLoadMoreView extends BrvahLoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_team_member;
    }
}
