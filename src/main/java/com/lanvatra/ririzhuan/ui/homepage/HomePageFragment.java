/*
 * Shows one channel's paged article list with pull-to-refresh, load-more, tap-to-open and a share
 * flow. A refresh asks the presenter for the first page, and its answer replaces mDatas; load-more
 * raises mPage before asking and lowers it again on failure. mDatas is the same list the adapter
 * draws, so each change to it is followed by an adapter notify. Sharing is a chain: the tapped
 * position and chosen scene are stored, share data is fetched, then the app id, and only then is
 * the page handed to WxUtils. The home tab icon spin started by refreshData is stopped by any
 * refresh answer.
 */
package com.lanvatra.ririzhuan.ui.homepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpFragment;
import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.ShareNewsDialogFragment;
import com.lanvatra.ririzhuan.ui.home.HomeFragment;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表页
 */
public class HomePageFragment extends BaseMvpFragment<HomePagePresenter, HomePageModel> implements HomePageContract.IView {

    @BindView(R.id.srl_home_page)
    SmartRefreshLayout mSrl;
    @BindView(R.id.tv_home_page_refresh_prompt)
    TextView mTvRefreshPrompt;
    @BindView(R.id.rv_home_page)
    RecyclerView mRv;

    /**
     * Read from the "channel_id" argument in initData and sent with every list request; it stays 0
     * when the fragment has no arguments.
     */
    private int mChannelId;

    /**
     * Last page the list holds: a successful refresh sets it to 1, and each load-more adds one
     * before asking, so the first load-more after a refresh asks for page 2.
     */
    private int mPage = 1;
    /**
     * Page size sent only with load-more requests; the refresh request carries no size.
     */
    private int mPerPage = 15;

    /**
     * Backing list shared with the adapter through its constructor and setNewData, so it is
     * cleared and appended in place and never replaced.
     */
    private List<HomePageListBean.ListBean> mDatas = new ArrayList<>();
    private HomePageAdapter mAdapter;

    /**
     * Saved by onGetShareData and read by shareWebpageToWx once the app id arrives; it keeps the
     * last successful share data.
     */
    private HomePageShareBean mShareBean;

    /**
     * Built on the first prompt and reused after that; it collapses the prompt's height to 0.
     */
    private ValueAnimator mRefreshPromptGoneAnim;

    private MyHandler mHandler = new MyHandler(mActivity);

    /**
     * Position of the row whose share view was tapped; getShareUrl reads it only after the login
     * check and the dialog choice.
     */
    private int mClickItemPosition;
    /**
     * Scene picked in the share dialog, held until the app id answer and then passed to WxUtils.
     */
    private int mWXScene;

    /**
     * Stores the channel id under the same "channel_id" key that initData reads.
     */
    public static HomePageFragment newInstance(int channelId) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_page;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages and stops the prompt animation, whose cancel listener also hides
        // the prompt; the last step hides it even if the animator was never built.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mRefreshPromptGoneAnim != null) {
            mRefreshPromptGoneAnim.cancel();
        }
        if (mTvRefreshPrompt != null) {
            mTvRefreshPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Holds its context only through a weak reference; handleMessage acts on no message.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Context> mWr;

        public MyHandler(Context context) {
            mWr = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // A pull or autoRefresh reloads the first page and also asks the parent HomeFragment, if
        // there is one, for the first-invite award.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshList();
                getFirstInviteAward();
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            mChannelId = getArguments().getInt("channel_id");
        }
        // autoRefresh fires the listener set in initView, so the first load takes the same path as
        // a manual pull.
        mSrl.autoRefresh();
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter = new HomePageAdapter(mDatas);
        // Shown when the adapter has no rows, for example after a successful refresh that returned
        // nothing.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Article view types open the detail screen, the last-refresh marker row starts a
                // new refresh, and any other type does nothing.
                int itemViewType = adapter.getItemViewType(position);
                switch (itemViewType) {
                    case HomePageAdapter.TYPE_NO_IMG:
                    case HomePageAdapter.TYPE_ONE_IMG_L:
                    case HomePageAdapter.TYPE_ONE_IMG:
                    case HomePageAdapter.TYPE_THREE_IMG:
                        // Position indexes mDatas directly; the size check keeps a stale position
                        // from throwing.
                        if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                            ActivityManagers.startNewsDetail(mActivity, mDatas.get(position).getId(), mDatas.get(position).getJumpUrl());
                        }
                        break;
                    case HomePageAdapter.TYPE_LAST_REFRESH:
                        if (mSrl != null) {
                            mSrl.autoRefresh();
                        }
                        break;
                }
            }
        });
        // The row's share view shares that row's article.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mClickItemPosition = position;
                showShareDialog();
            }
        });
        // Tied to mRv so the adapter calls getLoadMoreList when its load-more footer is reached.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLoadMoreList();
            }
        }, mRv);
        mRv.setAdapter(mAdapter);
    }

    private void getRefreshList() {
        // Without a presenter the spinner is closed as failed, so it does not keep spinning.
        if (mPresenter == null) {
            if (mSrl != null) {
                mSrl.finishRefresh(false);
            }
            return;
        }
        mPresenter.getRefreshList(mChannelId);
    }

    @Override
    public void onGetRefreshList(boolean isSuccess, List<HomePageListBean.ListBean> data) {
        // Every refresh answer, success or failure, stops the home tab spin started by
        // refreshData.
        cancelRbHomeAnim();
        if (mSrl != null) {
            mSrl.finishRefresh(isSuccess);
        }
        if (isSuccess) {
            // The page counter restarts only when the first page has come, so after a failed
            // refresh it still matches the rows shown.
            mPage = 1;
            // On success the old rows are removed even when the new list is empty, which leaves
            // the empty view showing.
            mDatas.clear();
            if (ListUtils.notEmpty(data)) {
                // The refresh prompt shows only when new rows arrived.
                showRefreshPrompt(data);
                mDatas.addAll(data);
                mAdapter.setNewData(mDatas);
                // Turns load-more off when the first page does not fill the screen, so a short
                // list does not ask for page 2.
                mAdapter.disableLoadMoreIfNotFullPage();
            }
            // Needed for the empty branch, where setNewData was not called.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showRefreshPrompt(List<HomePageListBean.ListBean> data) {
        if (mTvRefreshPrompt == null) {
            return;
        }
        mTvRefreshPrompt.setVisibility(View.VISIBLE);
        if (mRefreshPromptGoneAnim == null) {
            // Runs from the prompt's layout height down to 0; that start height is read only once,
            // when the animator is first built.
            mRefreshPromptGoneAnim = ValueAnimator.ofInt(mTvRefreshPrompt.getLayoutParams().height, 0);
            mRefreshPromptGoneAnim.setDuration(1500);
            // Keeps progress at 0 for the first 90% of the run, then rises linearly over the last
            // 10%: with 1500 ms the prompt stays full for 1350 ms and collapses in 150 ms, and
            // input 0.95 gives (0.95 - 0.9) * 10 = 0.5.
            mRefreshPromptGoneAnim.setInterpolator(new TimeInterpolator() {
                @Override
                public float getInterpolation(float input) {
                    if (input <= 0.9f) {
                        return 0;
                    }
                    return (input - 0.9f) * 10 * 1;
                }
            });
            // Only a cancel hides the prompt; a finished run leaves it visible with a height of 0.
            mRefreshPromptGoneAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (mTvRefreshPrompt != null) {
                        mTvRefreshPrompt.setVisibility(View.GONE);
                    }
                }
            });
            mRefreshPromptGoneAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (mTvRefreshPrompt != null) {
                        // Each frame writes the animated height into the layout params and asks
                        // for a new layout.
                        mTvRefreshPrompt.getLayoutParams().height = (int) animation.getAnimatedValue();
                        mTvRefreshPrompt.requestLayout();
                    }
                }
            });
        }
        // Starting the animator again replays the collapse from the stored start height.
        mRefreshPromptGoneAnim.start();
    }

    private void getLoadMoreList() {
        // Without a presenter the footer shows its failed state, from which load-more can be tried
        // again.
        if (mPresenter == null) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is turned off while a page loads; onGetLoadMoreList turns it back on.
        if (mSrl != null) {
            mSrl.setEnableRefresh(false);
        }
        // A first page with fewer than 15 rows ends the list with no request, for example 12 rows
        // after a refresh.
        if (mPage == 1 && mDatas.size() < 15) {
            mAdapter.loadMoreEnd();
            mSrl.setEnableRefresh(true);
            return;
        }
        // Raised before the request; onGetLoadMoreList lowers it on failure, so the next try asks
        // for the same page.
        mPage++;
        mPresenter.getLoadMoreList(mChannelId, mPage, mPerPage);
    }

    @Override
    public void onGetLoadMoreList(boolean isSuccess, int page, List<HomePageListBean.ListBean> data) {
        if (isSuccess) {
            if (ListUtils.notEmpty(data)) {
                // When the response reports page 1, the local counter is set to 1 to match it.
                if (page == 1) {
                    mPage = 1;
                }
                mAdapter.loadMoreComplete();
                // The insert position counts header rows before the existing data, so 1 header and
                // 30 rows insert the new rows from position 31.
                int last = mAdapter.getHeaderLayoutCount() + mDatas.size();
                int count = data.size();
                mDatas.addAll(data);
                mAdapter.notifyItemRangeInserted(last, count);
            } else {
                // A successful empty page ends load-more, and the footer shows its end state.
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreFail();
            // Undoes the raise made in getLoadMoreList, so a failed page 3 leaves mPage at 2.
            mPage--;
        }
        if (mSrl != null) {
            mSrl.setEnableRefresh(true);
        }
    }


    private void showShareDialog() {
        // Sharing needs a login; a logged-out user goes to the login screen and no dialog is
        // shown.
        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        ShareNewsDialogFragment shareNewsDialogFragment = new ShareNewsDialogFragment();
        shareNewsDialogFragment.setOnClickListener(new ShareNewsDialogFragment.OnClickListener() {
            //分享到微信朋友
            @Override
            public void onWXFriendsClick(int wxScene) {
                // The scene is kept for the final WxUtils call, while the number given to
                // getShareUrl is the share type sent to the server.
                mWXScene = wxScene;
                getShareUrl(1);
            }

            //分享到微信朋友圈
            @Override
            public void onWXMomentsClick(int wxScene) {
                mWXScene = wxScene;
                getShareUrl(2);
            }
        });
        shareNewsDialogFragment.show(getChildFragmentManager(), getClass().getSimpleName());
    }

    //type 分享类型：1 微信朋友 2 朋友圈
    private void getShareUrl(int type) {
        if (mPresenter == null) {
            return;
        }
        // Does nothing when the stored position is past the list, for example after a refresh
        // shortened it.
        if (ListUtils.notEmpty(mDatas) && mDatas.size() > mClickItemPosition) {
            int id = mDatas.get(mClickItemPosition).getId();
            // The loading dialog stays up through both the share data and app id requests; it is
            // hidden on share failure or when the app id answers.
            showLoadingDialog();
            mPresenter.getShareData(id, type);
        }

    }

    @Override
    public void onGetShareData(boolean isSuccess, HomePageShareBean data) {
        // Success saves the data and goes on to the app id request; failure ends the chain here.
        if (isSuccess) {
            mShareBean = data;
            getWxAppId();
        } else {
            hideLoadingDialog();
        }
    }


    private void getWxAppId() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getWxAppId();

    }

    @Override
    public void onGetWxAppId(boolean isSuccess, WXAppIdBean data) {
        // Hidden first, so the dialog closes whether or not the app id came back.
        hideLoadingDialog();
        if (isSuccess) {
            // 唤起分享
            shareWebpageToWx(data);
        }
    }

    /**
     * Does nothing without saved share data; the stored scene is used both to get the WxUtils
     * instance and for the share itself.
     */
    private void shareWebpageToWx(WXAppIdBean wxAppIdBean) {
        if (mShareBean != null) {
            String shareUrl = mShareBean.getShareUrl();
            String title = mShareBean.getTitle();
            String description = mShareBean.getShare_description();
            String picUrl = mShareBean.getPath();
            WxUtils
                    .getInstance(wxAppIdBean, mWXScene)
                    .shareWebpageToWx(shareUrl, title, description, picUrl, mWXScene);
        }
    }


    /**
     * Scrolls back to the top before refreshing; the scroll is skipped when the list is empty.
     * The home tab's icon turns until the refresh answers.
     */
    public void refreshData() {
        if (ListUtils.notEmpty(mDatas) && mRv != null) {
            mRv.scrollToPosition(0);
        }
        if (mSrl != null) {
            // The spin starts only when the refresh layout exists, and onGetRefreshList stops it.
            startRbHomeAnim();
            mSrl.autoRefresh();
        }
    }

    private void getFirstInviteAward() {
        // Forwards the award request only when the parent is a HomeFragment; otherwise it is
        // skipped.
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).getFirstInviteAward();
        }
    }

    private void startRbHomeAnim() {
        // The tab spin runs only when the host is MainActivity.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).startRbHomeRotateAnimation();
        }
    }

    private void cancelRbHomeAnim() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).cancelRbHomeRotateAnimation();
        }
    }

}
