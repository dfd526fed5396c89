package com.lanvatra.ririzhuan.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shares a web page to QQ with a plain Android share intent (no QQ SDK): the title and the link as
 * text, sent to QQ when it is installed, else to the system chooser.
 */
public class QQUtils {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final QQUtils sInstance = new QQUtils();

    private QQUtils() {
    }

    public static QQUtils getInstance() {
        return sInstance;
    }

    /**
     * summary and imageUrl have no place in a text share and are not sent; appName titles the
     * chooser.
     */
    public void shareWebpageToQQ(Context context, String url, String title, String summary, String imageUrl, String appName) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        Intent qq = new Intent(send).setPackage(QQ_PACKAGE);
        Intent intent = qq.resolveActivity(context.getPackageManager()) != null ? qq : Intent.createChooser(send, appName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
