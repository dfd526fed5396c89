/*
 * Supplies the mine screen's presenter with one network request per datum. Each method asks the
 * shared RetrofitManager for a service proxy (ApiService, or its nested MyMaster or Mine
 * interface) and returns that call's Observable, leaving subscribing and error handling to the
 * caller. No method keeps state, so calls may come in any order and any number of times.
 */
package com.lanvatra.ririzhuan.ui.mine;

import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.MineFeedbackBean;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.bean.MyMemberIncomeBean;
import com.lanvatra.ririzhuan.bean.MyPersonalInformBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MineModel implements MineContract.IModel {
    @Override
    public Observable<BaseResponse<MyPersonalInformBean>> requestMyPersonalInform() {
        return RetrofitManager.getInstance().createService(ApiService.class).myPersonalInform();
    }

    @Override
    public Observable<BaseResponse<MyMemberIncomeBean>> requestMyMemberIncome() {
        return RetrofitManager.getInstance().createService(ApiService.class).myMemberInform();
    }

    /**
     * Position 1 is the mine tab's banner, as in MineModel2.
     */
    @Override
    public Observable<BaseResponse<BannerBean>> getBanner(int type) {
        // The caller's type is passed through unchanged, while the second argument is fixed at 1
        // for every call.
        return RetrofitManager.getInstance().createService(ApiService.class).banner(type, 1);
    }

    @Override
    public Observable<BaseResponse<MyMasterInfoBean>> getMyMasterInfo() {
        // The master info comes from the nested MyMaster interface, the same call
        // MyMasterModel.getMasterInfo makes.
        return RetrofitManager.getInstance().createService(ApiService.MyMaster.class).masterInfo();
    }

    @Override
    public Observable<BaseResponse<FaceToFaceInviteBean>> requestFaceToFaceInviteUrl() {
        return RetrofitManager.getInstance().createService(ApiService.class).faceToFaceInvite();
    }

    @Override
    public Observable<BaseResponse<MineMessagePromptBean>> requestMyMsgPrompt() {
        return RetrofitManager.getInstance().createService(ApiService.class).mineMessagePrompt();
    }

    @Override
    public Observable<BaseResponse<InviteBean>> invite() {
        return RetrofitManager.getInstance().createService(ApiService.class).invite();
    }

    /**
     * Type 2, as every other share path asks for.
     */
    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        // Callers pass nothing; the argument 2 is hard-coded here.
        return RetrofitManager.getInstance().createService(ApiService.class).wxAppId(2);
    }

    @Override
    public Observable<BaseResponse<MineFeedbackBean>> getFeedbackUrl() {
        // The feedback address comes from the nested Mine interface, not from ApiService itself.
        return RetrofitManager.getInstance().createService(ApiService.Mine.class).getFeedbackUrl();
    }
}
