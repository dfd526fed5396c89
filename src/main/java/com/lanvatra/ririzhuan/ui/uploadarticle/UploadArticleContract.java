package com.lanvatra.ririzhuan.ui.uploadarticle;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * Uploading an article link; shared by UploadArticleActivity and SearchArticleActivity.
 */
public interface UploadArticleContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse> uploadArticle(String url);
    }

    interface IView extends IBaseView {
        /**
         * message is the server's answer on success, null on failure (the refusal is shown by the
         * base observer).
         */
        void onUploadArticle(boolean success, String message);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void uploadArticle(String url);
    }
}
