/*
 * Shows a dialog the user cannot cancel, listing third-party apps in a four-column grid filled
 * from a parcelable list stored under the "third_app" argument key. Tapping an item opens that
 * entry's download URL in the system browser. The close icon is the only control in this class
 * that dismisses the dialog. Without arguments the grid gets no adapter and stays empty.
 */
package com.lanvatra.ririzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.adapter.ThirdAppAdapter;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.util.ActivityUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapGridLayoutManager;

import java.util.ArrayList;

/**
 * 第三方app dialog
 */
public class ThirdAppDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_third_app, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_third_app_close);
        iv_close.setOnClickListener(this);
        if (getArguments() != null) {
            // The list is final so the click listener below can read it, and Bundle returns null
            // if the key is absent.
            final ArrayList<WXAppIdBean.CircleBean> wxMomentsAppIdList = getArguments().getParcelableArrayList("third_app");
            recyclerView.setLayoutManager(new WrapGridLayoutManager(mActivity, 4));
            ThirdAppAdapter thirdAppAdapter = new ThirdAppAdapter(wxMomentsAppIdList);
            thirdAppAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The list is checked and the position compared against its size before
                    // reading, so a position outside the list opens nothing.
                    if (ListUtils.notEmpty(wxMomentsAppIdList) && wxMomentsAppIdList.size() > position) {
                        ActivityUtils.openUrlWithSystemBrowser(mActivity, wxMomentsAppIdList.get(position).getYyb_download_url());
                    }
                }
            });
            recyclerView.setAdapter(thirdAppAdapter);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_third_app_close) {
            dismiss();
        }
    }
}
