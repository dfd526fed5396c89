/*
 * Shows a QR picture bundled with the app and, when the save button is tapped, writes it as a PNG
 * to shared picture storage and reports the outcome with a toast. Saving decodes the drawable,
 * picks a target that depends on the Android version, and writes through the content resolver. On
 * older versions it then asks the media scanner to index the file.
 */
package com.lanvatra.ririzhuan.ui.saveqrcode;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseActivity;
import com.lanvatra.ririzhuan.util.DeviceUtils;

import java.io.File;
import java.io.OutputStream;

/**
 * 官方公众号: shows the account's QR picture, which ships with the app, and saves it to the
 * pictures folder.
 */
public class SaveQRCodeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_save_qrcode;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.save_qrcode_title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // saveQRCode runs on the main thread here, so decoding and writing finish before the
            // toast shows.
            showToast(saveQRCode() ? R.string.save_qrcode_success : R.string.save_qrcode_failure);
        }
    }

    /**
     * From Android 10 the picture goes through MediaStore into Pictures/; before that it is
     * written to the public Pictures directory and the media scanner is told.
     */
    private boolean saveQRCode() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.official_accounts_qrcode);
        // The current time in milliseconds makes every save a new file, named official_accounts_
        // followed by that number and .png.
        String name = "official_accounts_" + System.currentTimeMillis() + ".png";
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // insert returns null if the entry cannot be created, which ends in false below.
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // exists() is checked first, so mkdirs() runs only when the folder is missing; if the
            // folder cannot be made, the uri stays null.
            uri = dir.exists() || dir.mkdirs() ? Uri.fromFile(new File(dir, name)) : null;
        }
        if (bitmap == null || uri == null) {
            return false;
        }
        // openOutputStream serves both content and file uris, and try-with-resources closes the
        // stream on every path.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        return true;
    }
}
