/*
 * Runs the four home page requests and reports each result to the view through one callback, with
 * a success flag and the data. Each subscription is added to mRxManager, and each method returns
 * without a request when the model or the view is missing. Refresh results are flattened into one
 * list in the order top items, hot items, then plain items, while load-more passes through the
 * server's page number and list. Share data and app id treat an empty body as failure, and the
 * fragment chains those two calls.
 */
package com.lanvatra.ririzhuan.ui.homepage;

import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;
import com.lanvatra.ririzhuan.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePagePresenter extends HomePageContract.AbstractPresenter {
    @Override
    public void getRefreshList(int channelId) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager
                .getInstance()
                .request(mModel.getRefreshList(channelId), new BaseObserver<BaseResponse<HomePageListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomePageListBean> response) {
                        // Starts empty, so a response without data still reports success with an
                        // empty list, which the fragment shows as the empty view.
                        List<HomePageListBean.ListBean> datas = new ArrayList<>();
                        HomePageListBean data = response.getData();
                        if (data != null) {
                            List<HomePageListBean.TopListBean> top_list = data.getTopList();
                            List<HomePageListBean.HotListBean> hot_list = data.getHotList();
                            List<HomePageListBean.ListBean> all_list = data.getList();
                            if (ListUtils.notEmpty(top_list)) {
                                // Each top item, and each hot item after it, is copied field by
                                // field into a new ListBean so the adapter handles one item type;
                                // 2 top, 3 hot and 10 plain items give 15 rows with the top items
                                // first.
                                for (HomePageListBean.TopListBean topList : top_list) {
                                    HomePageListBean.ListBean listBean = new HomePageListBean.ListBean();
                                    listBean.setId(topList.getId());
                                    listBean.setTitle(topList.getTitle());
                                    listBean.setPrice(topList.getPrice());
                                    listBean.setShow_img_num(topList.getShow_img_num());
                                    listBean.setIs_hot(topList.getIs_hot());
                                    listBean.setIs_top(topList.getIs_top());
                                    listBean.setIs_high_prices(topList.getIs_high_prices());
                                    listBean.setTags(topList.getTags());
                                    listBean.setShare_total(topList.getShare_total());
                                    listBean.setVideo_url(topList.getVideo_url());
                                    listBean.setRelease_time(topList.getRelease_time());
                                    listBean.setTagsName(topList.getTagsName());
                                    listBean.setJumpUrl(topList.getJumpUrl());
                                    listBean.setImg(topList.getImg());
                                    datas.add(listBean);
                                }
                            }
                            if (ListUtils.notEmpty(hot_list)) {
                                for (HomePageListBean.HotListBean hotList : hot_list) {
                                    HomePageListBean.ListBean listBean = new HomePageListBean.ListBean();
                                    listBean.setId(hotList.getId());
                                    listBean.setTitle(hotList.getTitle());
                                    listBean.setPrice(hotList.getPrice());
                                    listBean.setShow_img_num(hotList.getShow_img_num());
                                    listBean.setIs_hot(hotList.getIs_hot());
                                    listBean.setIs_top(hotList.getIs_top());
                                    listBean.setIs_high_prices(hotList.getIs_high_prices());
                                    listBean.setTags(hotList.getTags());
                                    listBean.setShare_total(hotList.getShare_total());
                                    listBean.setVideo_url(hotList.getVideo_url());
                                    listBean.setRelease_time(hotList.getRelease_time());
                                    listBean.setTagsName(hotList.getTagsName());
                                    listBean.setJumpUrl(hotList.getJumpUrl());
                                    listBean.setImg(hotList.getImg());
                                    datas.add(listBean);
                                }
                            }
                            if (ListUtils.notEmpty(all_list)) {
                                // Plain items are added as they are, without copying.
                                datas.addAll(all_list);
                            }
                        }
                        mView.onGetRefreshList(true, datas);
                    }

                    @Override
                    public void onError(NetErrorBean e) {
                        // The base observer's own error handling runs before the view is told.
                        super.onError(e);
                        // Failure passes null; the fragment reads the data only on success.
                        mView.onGetRefreshList(false, null);
                    }
                }));
    }

    @Override
    public void getLoadMoreList(int channelId, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager
                .getInstance()
                .request(mModel.getLoadMoreList(channelId, page, perPage), new BaseObserver<BaseResponse<HomePageListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomePageListBean> response) {
                        HomePageListBean loadMoreData = response.getData();
                        // A null body still counts as success, but it reports page 0 and a null
                        // list; page 0 never matches the fragment's page-1 reset.
                        mView.onGetLoadMoreList(true, loadMoreData != null ? loadMoreData.getPage() : 0, loadMoreData != null ? loadMoreData.getList() : null);
                    }

                    @Override
                    public void onError(NetErrorBean e) {
                        super.onError(e);
                        // Errors report page 0 and no list, and the fragment then lowers its page
                        // counter.
                        mView.onGetLoadMoreList(false, 0, null);
                    }
                }));
    }

    @Override
    public void getShareData(int id, int type) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager
                .getInstance()
                .request(mModel.getShareData(id, type), new BaseObserver<BaseResponse<HomePageShareBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomePageShareBean> response) {
                        HomePageShareBean data = response.getData();
                        // Success is reported only when the body has data, so a null body counts
                        // as failure and the fragment hides its loading dialog.
                        mView.onGetShareData(data != null, data);
                    }

                    @Override
                    public void onError(NetErrorBean e) {
                        super.onError(e);
                        mView.onGetShareData(false, null);
                    }
                }));
    }

    @Override
    public void getWxAppId() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager
                .getInstance()
                .request(mModel.getWxAppId(), new BaseObserver<BaseResponse<WXAppIdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WXAppIdBean> response) {
                        WXAppIdBean data = response.getData();
                        // Same rule as the share data: a null body is reported as failure, which
                        // ends the share chain without sharing.
                        mView.onGetWxAppId(data != null, data);
                    }

                    @Override
                    public void onError(NetErrorBean e) {
                        super.onError(e);
                        mView.onGetWxAppId(false, null);
                    }
                }));
    }
}
