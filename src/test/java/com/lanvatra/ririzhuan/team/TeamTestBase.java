package com.lanvatra.ririzhuan.team;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ServerTestBase;

import stubserver.State;

/** Helpers of the team tests: their tabs and lists, and a bigger team on the stand-in server. */
public abstract class TeamTestBase extends ServerTestBase {

    static View tab(FragmentActivity main, Class<? extends Fragment> type) {
        return fragment(main, type).getView();
    }

    /** The list of a screen or tab. */
    static RecyclerView list(View root) {
        idle();
        return root.findViewById(R.id.recyclerView);
    }

    static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    static int count(RecyclerView rv) {
        idle();
        return rv.getAdapter().getItemCount();
    }

    /** Taps the banner's first picture. */
    static void tapBanner(View root) {
        ViewGroup pager = (ViewGroup) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        idle();
    }

    /** Gives parentId n more members on the server (once per server), joined long before the seeded ones. */
    static void addMembers(int parentId, int n) {
        synchronized (server.state) {
            for (State.Member m : server.state.members) if (m.parentId == parentId && m.id >= 30000) return;
            for (int i = 0; i < n; i++) {
                State.Member m = new State.Member();
                m.id = 30000 + server.state.members.size();
                m.parentId = parentId;
                m.nickname = "成员" + m.id;
                m.headImgUrl = server.state.base + "img/head.png";
                m.created = System.currentTimeMillis() - 400L * 86400000L - i;
                server.state.members.add(m);
            }
        }
    }
}
