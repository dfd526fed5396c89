/*
 * Shows the share-income record for one article: a header with the article's title, time, amount
 * and image, then a paged list of income rows, plus two buttons that share the article to WeChat.
 * The activity sends requests through the presenter and gets results back through the IView
 * callbacks. The four request flags (mIsPullToRefresh, mIsLoadMore, mIsShowLoading,
 * mIsShowLoadingDialog) are set just before each record request, and the single response callback
 * reads them to tell which kind of load it is answering. Sharing is a chain: the share data is
 * fetched first, then the WeChat app id, and only then is the page sent.
 */
package com.lanvatra.ririzhuan.ui.shareincomerecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMutilStatusMvpActivity;
import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.ShareNewsDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.PackageUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShareIncomeRecordActivity extends BaseMutilStatusMvpActivity<ShareIncomeRecordPresenter, ShareIncomeRecordModel> implements ShareIncomeRecordContract.IView, View.OnClickListener {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.rv_share_income)
    RecyclerView rvShareIncome;
    @BindView(R.id.srl_share_income)
    SmartRefreshLayout srlShareIncome;
    @BindView(R.id.tv_news_detail_share_friends)
    TextView mTvShareFriends;
    @BindView(R.id.tv_news_detail_share_moments)
    TextView mTvShareMoments;

    /**
     * Article id read from the launch intent and sent with every record request.
     */
    private String articleId;
    private ShareRecordIncomeAdapter shareRecordIncomeAdapter;
    /**
     * Rows backing the adapter: this list is handed to the adapter's constructor and later to
     * setNewData, so it is changed in place and each change is followed by a notify call.
     */
    private List<ShareRecordIncomeBean.ListBean> mDatas = new ArrayList<>();
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvIncome;
    private ImageView ivImg;
    private LinearLayout llArticle, llOffShelf;
    /**
     * Id from the last successful record response; it stays 0 until then, and getShareUrl does
     * nothing while it is 0.
     */
    private int mArticelId;
    /**
     * Set by each share button before getShareUrl; it also decides whether the third-party app
     * dialog can appear.
     */
    private int mWXScene;//微信分享场景
    /**
     * Share payload stored by onGetShareData and read when the page is sent to WeChat.
     */
    private HomePageShareBean mShareBean;
    private boolean mIsPullToRefresh;//是否下拉刷新
    private boolean mIsLoadMore;//是否加载更多
    /**
     * Last page number held in the list; load-more raises it before requesting and lowers it again
     * if that request fails.
     */
    private int mPage;
    /**
     * Page size sent with every record request.
     */
    private int mPerPage = 15;
    /**
     * Set together with the refresh flags on each request, so the response can hide the matching
     * full-screen loader or loading dialog.
     */
    private boolean mIsShowLoading, mIsShowLoadingDialog, mIsClickRefresh;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_share_record_income;
    }

    @Override
    protected View getNormalView() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        mTvShareFriends.setOnClickListener(this);
        mTvShareMoments.setOnClickListener(this);
        tvActionBarTitle.setText("分享记录");
        // The activity must be started with an extras bundle, since getExtras() is dereferenced
        // directly.
        articleId = getIntent().getExtras().getString("article_id");
        // Pull-to-refresh reloads page 1 without the full-screen loader or the dialog.
        srlShareIncome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getShareRecordIncome(false, false, true, false);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first load is started by driving the refresh layout, so it goes through the
        // onRefresh listener and takes the pull-to-refresh path.
        srlShareIncome.autoRefresh();
    }

    private void initRecyclerView() {
        rvShareIncome.setLayoutManager(mLinearLayoutManager);
        shareRecordIncomeAdapter = new ShareRecordIncomeAdapter(mDatas);
        // The header is inflated against the RecyclerView without being attached, so its layout
        // params come from the list; it holds the article summary that each successful response
        // fills in.
        View headView = LayoutInflater.from(this).inflate(R.layout.header_recycler_share_record_income, rvShareIncome, false);
        initHeaderView(headView);
        shareRecordIncomeAdapter.addHeaderView(headView);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_share_record_income, rvShareIncome, false);
        shareRecordIncomeAdapter.setEmptyView(emptyView);
        // Keeps the header shown alongside the empty view when there are no rows.
        shareRecordIncomeAdapter.setHeaderAndEmpty(true);
        shareRecordIncomeAdapter.setLoadMoreView(mLoadMoreView);
        // Reaching the end of the list requests the next page as a load-more.
        shareRecordIncomeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getShareRecordIncome(false, false, false, true);
            }
        }, rvShareIncome);
        rvShareIncome.setAdapter(shareRecordIncomeAdapter);
    }

    private void initHeaderView(View headView) {
        tvTitle = headView.findViewById(R.id.tv_title);
        tvTime = headView.findViewById(R.id.tv_time);
        tvIncome = headView.findViewById(R.id.tv_income);
        ivImg = headView.findViewById(R.id.iv_img);
        llArticle = headView.findViewById(R.id.ll_article);
        llOffShelf = headView.findViewById(R.id.ll_off_shelf);
    }

    private void getShareRecordIncome(boolean isShowLoading, boolean isShowLoadingDialog, boolean isPullToRefresh, boolean isLoadMore) {
        mIsShowLoading = isShowLoading;
        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsPullToRefresh = isPullToRefresh;
        mIsLoadMore = isLoadMore;
        // With no presenter no request goes out, so the indicator that started this call is closed
        // as failed rather than left spinning.
        if(mPresenter == null) {
            if(isPullToRefresh) {
                srlShareIncome.finishRefresh(false);
            }
            if(isLoadMore) {
                shareRecordIncomeAdapter.loadMoreFail();
            }
            return;
        }
        // Requests that use the full-screen loader or the loading dialog both restart at page 1.
        if(isShowLoading) {
            mPage = 1;
            showLoading();
        }
        if(isShowLoadingDialog) {
            mPage = 1;
            showLoadingDialog();
        }
        // Load-more moves the page forward first, e.g. from 2 to 3, and turns off pull-to-refresh
        // so a refresh cannot overwrite the flags while that page is pending.
        if(isLoadMore) {
            mPage++;
            srlShareIncome.setEnableRefresh(false);
        }
        // Sends page and page size as strings, e.g. "3" and "15".
        // A refresh asks for page 1; the counter restarts only when that page arrives, so after a
        // failed refresh it still matches the rows shown.
        mPresenter.requestShareRecordIncome(articleId, (isPullToRefresh ? 1 : mPage) + "", mPerPage + "");
    }

    /**
     * One callback serves every record request; it reads the flags saved by the request to decide
     * whether to append rows, replace them or report a failure. A null bean counts as a failure.
     */
    @Override
    public void getShareRecordIncome(boolean success, final ShareRecordIncomeBean shareRecordIncomeBean) {
        if(success && shareRecordIncomeBean != null) {
            // The header is refreshed from every successful response, load-more pages included.
            tvTitle.setText(shareRecordIncomeBean.getTitle());
            tvTime.setText(shareRecordIncomeBean.getCreated_at());
            tvIncome.setText(shareRecordIncomeBean.getAmount());
            mArticelId = shareRecordIncomeBean.getArticle_id();
            // Tapping the article opens its detail page with the id and jump path from this
            // response.
            llArticle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ActivityManagers.startNewsDetail(ShareIncomeRecordActivity.this, mArticelId, shareRecordIncomeBean.getArticleJumpPath());
                }
            });
            ImageLoader.load(this, shareRecordIncomeBean.getPath(), ivImg);
            List<ShareRecordIncomeBean.ListBean> list = shareRecordIncomeBean.getList();
            if(mIsLoadMore) {//加载更多
                if(ListUtils.notEmpty(list)) {
                    shareRecordIncomeAdapter.loadMoreComplete();
                    // New rows go after the header and the existing rows: with one header and 15
                    // rows shown, 15 new rows are inserted at positions 16 through 30.
                    int headerLayoutCount = shareRecordIncomeAdapter.getHeaderLayoutCount();
                    int mStartAppendPosition = headerLayoutCount + mDatas.size();
                    int mAppendListSize = list.size();
                    mDatas.addAll(list);
                    shareRecordIncomeAdapter.notifyItemRangeInserted(mStartAppendPosition, mAppendListSize);
                } else {
                    // An empty page means there is nothing more to load.
                    shareRecordIncomeAdapter.loadMoreEnd();
                }
                // Turns pull-to-refresh back on after it was switched off when this load-more
                // started.
                srlShareIncome.setEnableRefresh(true);
            } else {
                if(mIsShowLoading) {
                    hideLoading();
                    if(ListUtils.isEmpty(list)) {
                        showEmpty();
                    }
                }
                if(mIsShowLoadingDialog) {
                    hideLoadingDialog();
                }
                if(mIsPullToRefresh) {
                    srlShareIncome.finishRefresh(true);
                    mPage = 1;
                }
                // A response that is not a load-more replaces all rows; with an empty list mDatas
                // stays empty and only the notify below runs, which lets the empty view show.
                mDatas.clear();
                if(ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                    shareRecordIncomeAdapter.setNewData(mDatas);
                    // When the rows do not fill a page, the load-more footer is turned off so no
                    // follow-up request fires.
                    shareRecordIncomeAdapter.disableLoadMoreIfNotFullPage();
                }
                shareRecordIncomeAdapter.notifyDataSetChanged();
            }
        } else {
            if(mIsShowLoading) {
                hideLoading();
                showError();
            }
            if(mIsShowLoadingDialog) {
                hideLoadingDialog();
            }
            if(mIsPullToRefresh) {
                srlShareIncome.finishRefresh(false);
            }
            // Undoes the increment made before the request, e.g. 3 back to 2, so the next
            // load-more asks for page 3 again.
            if(mIsLoadMore) {
                shareRecordIncomeAdapter.loadMoreFail();
                mPage--;
                srlShareIncome.setEnableRefresh(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each button stores its WeChat scene and asks for share data, with type 1 for friends or
        // 2 for moments.
        switch(view.getId()) {
            case R.id.tv_news_detail_share_friends:
                wxFriendsShare();
                break;
            case R.id.tv_news_detail_share_moments:
                wxMomentsShare();
                break;
        }
    }

    private void showShareDialog() {
        if(LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        ShareNewsDialogFragment shareNewsDialogFragment = new ShareNewsDialogFragment();
        shareNewsDialogFragment.setOnClickListener(new ShareNewsDialogFragment.OnClickListener() {
            @Override
            public void onWXFriendsClick(int wxScene) {
                mWXScene = wxScene;
                getShareUrl(1);
            }

            @Override
            public void onWXMomentsClick(int wxScene) {
                mWXScene = wxScene;
                getShareUrl(2);
            }
        });
        shareNewsDialogFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    private void wxFriendsShare() {
        mWXScene = SendMessageToWX.Req.WXSceneSession;
        getShareUrl(1);
    }

    private void wxMomentsShare() {
        mWXScene = SendMessageToWX.Req.WXSceneTimeline;
        getShareUrl(2);
    }

    /**
     * 获取分享数据
     */
    private void getShareUrl(int shareType) {
        // A user who is not logged in is sent to the login screen instead of fetching share data.
        if(LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if(mPresenter == null) {
            return;
        }
        // The loading dialog shown here stays up until onGetShareData fails or onGetWxAppId
        // returns.
        if(mArticelId != 0) {
            showLoadingDialog();
            mPresenter.getShareData(mArticelId, shareType);
        }
    }

    @Override
    public void onGetShareData(boolean success, HomePageShareBean shareBean) {
        // A successful share payload is kept and the WeChat app id is fetched next; on failure the
        // chain stops and the dialog is closed.
        if(success) {
            mShareBean = shareBean;
            getWxAppId();
        } else {
            hideLoadingDialog();
        }
    }

    private void getWxAppId() {
        if(mPresenter == null) {
            return;
        }
        mPresenter.getWxAppId();
    }

    @Override
    public void onGetWxAppId(boolean success, WXAppIdBean bean) {
        // Closes the dialog opened in getShareUrl whether or not the id arrived.
        hideLoadingDialog();
        if(success) {
            shareWebpageToWx(bean);
        }
    }

    private void shareWebpageToWx(WXAppIdBean bean) {
        // When the third-party dialog is needed, it gets the app list under "third_app" and the
        // WeChat share is skipped.
        if(isShowThirdAppDialog(bean)) {
            ThirdAppDialogFragment fragment = new ThirdAppDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("third_app", bean.getCircle());
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), null);
            return;
        }
        // Sends the stored share URL, title, description and image to WeChat, using the scene
        // chosen by the button that was clicked.
        if(mShareBean != null) {
            String shareUrl = mShareBean.getShareUrl();
            String title = mShareBean.getTitle();
            String desc = mShareBean.getShare_description();
            String imgUrl = mShareBean.getPath();
            WxUtils.getInstance(bean, mWXScene).shareWebpageToWx(shareUrl, title, desc, imgUrl, mWXScene);
        }
    }

    /**
     * 分享到朋友圈时，若列表中的第三方App均未安装，则显示第三方App分享弹框
     */
    private boolean isShowThirdAppDialog(WXAppIdBean bean) {
        // The result is true only for the moments scene when the list is non-empty and none of its
        // packages is installed, because the first installed package ends the loop with false.
        // With packages A and B where only B is installed, A sets true, then B sets false and
        // stops the loop.
        boolean isShowThirdAppDialog = false;
        if(mWXScene == SendMessageToWX.Req.WXSceneTimeline) {//微信分享到朋友圈
            List<WXAppIdBean.CircleBean> circle = bean.getCircle();
            if(ListUtils.notEmpty(circle)) {
                for(WXAppIdBean.CircleBean b : circle) {
                    String packageName = b.getPackageName();
                    if(PackageUtils.isPackageInstalledByGetInfo(mContext, packageName)) {
                        isShowThirdAppDialog = false;
                        break;
                    } else {
                        isShowThirdAppDialog = true;
                    }
                }
            }
        }
        return isShowThirdAppDialog;
    }
}
