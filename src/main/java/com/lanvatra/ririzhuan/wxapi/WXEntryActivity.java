/*
 * Receives WeChat's answers: onCreate and onNewIntent both pass their intent to handleIntent,
 * which lets the SDK parse it and call onReq or onResp, then finishes the activity.
 */
package com.lanvatra.ririzhuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.event.WXEntryEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat delivers its answers (it starts this exported activity by name). A granted login
 * is passed on as a WXEntryEvent with its code; then the activity closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true flag asks the SDK to check WeChat's signing certificate before it accepts an
        // intent.
        mApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the latest answer, not the one that created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        mApi.handleIntent(intent, this);
        // Closes after every answer, since nothing here sets a layout to show.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied logins (non-zero errCode) and other response types post nothing, so
        // subscribers only hear of granted logins.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WXEntryEvent(((SendAuth.Resp) resp).code));
        }
    }
}
