/*
 * Shows one message. initData reads the "id" extra, shows a loading dialog and asks the presenter
 * for the message detail. onGetMessageDetail hides the dialog and, on success, fills the title,
 * time and content, sets RESULT_OK and posts MessagePromptEvent on the default EventBus.
 */
package com.lanvatra.ririzhuan.ui.mymessage;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MessageDetailBean;
import com.lanvatra.ririzhuan.event.MessagePromptEvent;
import com.lanvatra.ririzhuan.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息详情, started for a result with the message's "id". Reading it marks it read on the server.
 */
public class InformDetailActivity extends BaseMvpActivity<InformDetailPresenter, InformDetailModel>
        implements InformDetailContract.IView {
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvContent;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_inform_detail;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle = findViewById(R.id.tv_title);
        mTvTime = findViewById(R.id.tv_time);
        mTvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.inform_detail_title);
        if (mPresenter == null) return;
        showLoadingDialog();
        // A missing extra becomes 0, and that id is still requested.
        mPresenter.getMessageDetail(getIntent().getIntExtra("id", 0));
    }

    /**
     * Once read, the list reloads (RESULT_OK) and the badges of the main and mine tabs are
     * rechecked (MessagePromptEvent).
     */
    @Override
    public void onGetMessageDetail(boolean isSuccess, MessageDetailBean bean) {
        hideLoadingDialog();
        // On failure the result stays the activity default, RESULT_CANCELED, so the caller gets no
        // RESULT_OK and no event is posted.
        if (!isSuccess) return;
        mTvTitle.setText(bean.getTitle());
        mTvTime.setText(bean.getCreatedAt());
        mTvContent.setText(bean.getContent());
        // The result is set here, while the activity is still open, so it reaches the caller
        // whenever the user leaves.
        setResult(RESULT_OK);
        EventBus.getDefault().post(new MessagePromptEvent());
    }
}
