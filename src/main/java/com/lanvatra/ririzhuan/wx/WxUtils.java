package com.lanvatra.ririzhuan.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanvatra.ririzhuan.MyApplication;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and web page sharing through the WeChat open SDK. WeChat answers through
 * wxapi.WXEntryActivity.
 */
public class WxUtils {
    private final Context mContext;
    private final IWXAPI mApi;

    private WxUtils(String appId) {
        mContext = MyApplication.getContext();
        mApi = WXAPIFactory.createWXAPI(mContext, appId, true);
        mApi.registerApp(appId);
    }

    /**
     * For login, with the app id of the string resource wx_app_id.
     */
    public static WxUtils getInstance() {
        return new WxUtils(MyApplication.getContext().getString(R.string.wx_app_id));
    }

    /**
     * For sharing, with the app id the server gave (the resource's when it gave none). scene is
     * the one shareWebpageToWx is then called with (0 chat, 1 moments).
     */
    public static WxUtils getInstance(WXAppIdBean bean, int scene) {
        if (bean == null || TextUtils.isEmpty(bean.getAppId())) {
            return getInstance();
        }
        return new WxUtils(bean.getAppId());
    }

    /**
     * Asks WeChat for a login code; it arrives as a WXEntryEvent.
     */
    public void login() {
        if (!isWxInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        mApi.sendReq(req);
    }

    /**
     * Shares a link card to a WeChat chat (scene 0) or to moments (scene 1), with the picture at
     * imageUrl as its thumbnail when it can be loaded.
     */
    public void shareWebpageToWx(String url, String title, String description, String imageUrl, final int scene) {
        if (!isWxInstalled()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (TextUtils.isEmpty(imageUrl)) {
            send(message, scene);
            return;
        }
        Glide.with(mContext).asBitmap().load(imageUrl).override(120, 120).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                message.setThumbImage(resource);
                send(message, scene);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                send(message, scene);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void send(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == SendMessageToWX.Req.WXSceneTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }

    private boolean isWxInstalled() {
        if (mApi.isWXAppInstalled()) {
            return true;
        }
        ToastUtil.showToast(mContext, mContext.getString(R.string.wx_not_installed));
        return false;
    }
}
