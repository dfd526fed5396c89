/*
 * Declares the three invite requests (the picture list, the invite itself and the WeChat app id
 * settings), each with a matching view callback that the presenter calls.
 */
package com.lanvatra.ririzhuan.ui.invite;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.InviteImagesBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface InviteContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<InviteImagesBean>> getInviteImages();

        Observable<BaseResponse<InviteBean>> invite();

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    interface IView extends IBaseView {
        /**
         * The list may be null when the request fails or the response has no data.
         */
        void onGetInviteImages(List<String> images);

        /**
         * isSuccess is false on error and on a success without data, so a true call always brings
         * a non-null bean.
         */
        void onInvite(boolean isSuccess, InviteBean inviteBean);

        /**
         * Same rule: true only with a non-null bean.
         */
        void onGetWxAppId(boolean isSuccess, WXAppIdBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getInviteImages();

        public abstract void invite();

        public abstract void getWxAppId();
    }
}
