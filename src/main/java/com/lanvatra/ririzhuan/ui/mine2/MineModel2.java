/*
 * Supplies the data behind the mine screen: a fixed, locally built menu list and five network
 * calls. Each call returns an RxJava Observable from a Retrofit service created through
 * RetrofitManager. No state is kept between calls, and with the Retrofit RxJava adapter a request
 * runs only when the caller subscribes.
 */
package com.lanvatra.ririzhuan.ui.mine2;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.MineIncomeBean;
import com.lanvatra.ririzhuan.bean.MineItemBean2;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.bean.MineUserInfoBean;
import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MineModel2 implements MineContract2.IModel {

    /**
     * Row order is fixed and read by index in MineFragment2: rows 0 to 2 receive message prompts
     * and row 3 is swapped between codes 104 and 105. The third constructor argument is the action
     * code dispatched on item click. No row here has 105; that code appears only through the swap.
     */
    @Override
    public List<MineItemBean2> getItems() {
        List<MineItemBean2> items = new ArrayList<>();
        items.add(new MineItemBean2(R.drawable.mine_task_center, R.string.mine_task_center, 101));
        items.add(new MineItemBean2(R.drawable.mine_my_message, R.string.mine_my_message, 102));
        items.add(new MineItemBean2(R.drawable.mine_my_upload, R.string.upload_article_title, 103));
        items.add(new MineItemBean2(R.drawable.mine_my_master, R.string.mine_fillin_invite_code, 104));
        items.add(new MineItemBean2(R.drawable.mine_customer_service, R.string.mine_customer_service, 106));
        items.add(new MineItemBean2(R.drawable.mine_faq, R.string.mine_faq, 107));
        items.add(new MineItemBean2(R.drawable.mine_feedback, R.string.mine_feedback, 108));
        items.add(new MineItemBean2(R.drawable.mine_settings, R.string.mine_settings, 109));
        return items;
    }

    @Override
    public Observable<BaseResponse<MineUserInfoBean>> getUserInfo() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .mineUserInfo();
    }

    @Override
    public Observable<BaseResponse<MineIncomeBean>> getIncome() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .mineIncome();
    }

    /**
     * The second banner argument is always 1; only target varies, 1 or 2 as chosen by the
     * fragment.
     */
    @Override
    public Observable<BaseResponse<BannerBean>> getBanner(int target) {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .banner(target, 1);
    }

    @Override
    public Observable<BaseResponse<MyMasterInfoBean>> isHaveMaster() {
        // Built from the nested ApiService.MyMaster interface rather than ApiService itself.
        return RetrofitManager.getInstance()
                .createService(ApiService.MyMaster.class)
                .masterInfo();
    }

    @Override
    public Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .faceToFaceInvite();
    }

    @Override
    public Observable<BaseResponse<MineMessagePromptBean>> getMessagePrompt() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .mineMessagePrompt();
    }
}
