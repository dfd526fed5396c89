package com.lanvatra.ririzhuan.net.observer;

import android.text.TextUtils;

import com.lanvatra.ririzhuan.MyApplication;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ToastUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * Splits an answer into onSuccess (code 200) and onError(NetErrorBean) (any other code, or no
 * answer at all, then with code -1). Subclasses that override onError call super to keep the
 * default handling: code 401 opens the login screen, any other failure shows its message.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && ((BaseResponse<?>) t).getCode() != 200) {
            BaseResponse<?> response = (BaseResponse<?>) t;
            onError(new NetErrorBean(response.getCode(), response.getMessage()));
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(new NetErrorBean(-1, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public void onError(NetErrorBean errorBean) {
        if (errorBean.getCode() == 401) {
            ActivityManagers.startLogin();
        } else if (!TextUtils.isEmpty(errorBean.getMessage())) {
            ToastUtil.showToast(MyApplication.getContext(), errorBean.getMessage());
        }
    }
}
