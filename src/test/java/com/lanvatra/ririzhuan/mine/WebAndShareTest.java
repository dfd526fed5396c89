/*
 * Opens the web screens through ActivityManagers' start methods and checks that each loads the
 * expected URL and shows the expected title. It then calls the JavaScript bridge object registered
 * under wst directly, as page script would. The second test saves the official-account QR code,
 * finds it in the media store and reads its first bytes. It then uses the invite-picture screen:
 * selecting a picture, copying the link, and sharing to QQ and to moments. Screens started from
 * the application context are picked up with next, and screens started from another screen are
 * checked with started.
 */
package com.lanvatra.ririzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.dialog.CommonCenterDialogFrag;
import com.lanvatra.ririzhuan.dialog.InviteDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.ui.commonweb.CommonWebActivity;
import com.lanvatra.ririzhuan.ui.commonweb.CommonWebSelfTitleActivity;
import com.lanvatra.ririzhuan.ui.interjsweb.InterJsWebActivity;
import com.lanvatra.ririzhuan.ui.invite.InviteActivity;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.saveqrcode.SaveQRCodeActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class WebAndShareTest extends ScreenTestBase {
    /**
     * The application context, used to start screens from outside any activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static WebView web(android.app.Activity a) {
        return a.findViewById(R.id.webView);
    }

    @Test
    public void webScreensLoadTheirPageAndTitleAndTheJsBridgeActs() {
        loginAs("13800000001");
        // The token passed here appears as the authToken query parameter of the loaded URL.
        ActivityManagers.startRecruitActivity(app, server.state.base + "h5/recruit", LoginUtils.getToken());
        CommonWebActivity common = next(app, CommonWebActivity.class);
        assertEquals("收徒活动", text(common, R.id.tv_action_bar_title));
        assertEquals(server.state.base + "h5/recruit?authToken=test-13800000001", shadowOf(web(common)).getLastLoadedUrl());
        // The right-hand action-bar button opens the recruit rules in a further CommonWebActivity
        // that has a fixed url.
        click(common.findViewById(R.id.tv_action_bar_right));
        assertEquals("http://api.app.example/recruit/rule", started(common, CommonWebActivity.class).getStringExtra("url"));

        ActivityManagers.startFAQ(app);
        CommonWebSelfTitleActivity selfTitle = next(app, CommonWebSelfTitleActivity.class);
        assertEquals("http://api.app.example/common-problem", shadowOf(web(selfTitle)).getLastLoadedUrl());
        // This screen's title comes from the page, so onReceivedTitle is called by hand on the web
        // chrome client, just as the WebView would call it.
        shadowOf(web(selfTitle)).getWebChromeClient().onReceivedTitle(web(selfTitle), "常见问题");
        assertEquals("常见问题", text(selfTitle, R.id.tv_action_bar_title));

        ActivityManagers.startCustomerService(app);
        InterJsWebActivity js = next(app, InterJsWebActivity.class);
        assertEquals("在线客服", text(js, R.id.tv_action_bar_title));
        assertEquals("http://api.app.example/contac-us", shadowOf(web(js)).getLastLoadedUrl());
        // The bridge object is fetched from the WebView by its registered name, and its methods
        // are then called as plain Java.
        InterJsWebActivity.JavaScriptinterface page = (InterJsWebActivity.JavaScriptinterface) shadowOf(web(js)).getJavascriptInterface("wst");
        page.copyKefuAndroid("rrz-kefu");
        assertEquals("rrz-kefu", clipboard());
        // Copying the support id also shows a dialog. Its positive button tries to open WeChat,
        // which is not installed here, so the toast appears.
        click(dialog(js.getSupportFragmentManager(), CommonCenterDialogFrag.class).findViewById(R.id.tv_common_dialog_positive));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // While logged in this call opens the withdraw center. After the bearer token is deleted
        // below, the same call opens login instead.
        page.getMoneyAndroid();
        started(js, WithdrawCenterActivity.class);
        page.inventFriendAndroid();
        click(dialog(js.getSupportFragmentManager(), InviteDialogFragment.class).findViewById(R.id.tv_invite_qq_friends));
        // The QQ share starts a chooser, so the share text is read from the intent wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(js).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.state.base + "h5/invite?code=MING01"));

        LoginUtils.deleteBearerToken();
        page.getMoneyAndroid();
        started(js, LoginActivity.class);
    }

    @Test
    public void officialAccountQrSavedAndInvitePicturesShownAndShared() throws IOException {
        // Saving the QR code needs no login. The image has to land in the external media store
        // under a name starting with official_accounts_.
        SaveQRCodeActivity qr = Robolectric.buildActivity(SaveQRCodeActivity.class).setup().get();
        click(qr.findViewById(R.id.tv_save));
        assertEquals("二维码已保存到相册", ShadowToast.getTextOfLatestToast());
        ContentResolver media = qr.getContentResolver();
        try (Cursor c = media.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            assertTrue(c.moveToFirst() && c.getString(1).startsWith("official_accounts_"));
            try (InputStream in = media.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)))) {
                // A PNG file's signature has PNG in bytes 1 to 3, so the string skips byte 0 and
                // takes the count read minus one characters, which is 3 when all 4 bytes arrive.
                byte[] head = new byte[4];
                assertEquals("PNG", new String(head, 1, in.read(head) - 1, StandardCharsets.US_ASCII));
            }
        }

        loginAs("13800000001");
        ActivityManagers.startShowImageInvite(app);
        InviteActivity invite = next(app, InviteActivity.class);
        RecyclerView pictures = invite.findViewById(R.id.recyclerView);
        assertEquals(3, pictures.getAdapter().getItemCount());
        // Tapping picture 1 selects it: it becomes fully opaque while the other pictures dim to
        // 0.4.
        click(row(pictures, 1));
        assertEquals(1f, row(pictures, 1).getAlpha(), 0f);
        assertEquals(0.4f, row(pictures, 0).getAlpha(), 0.001f);

        click(invite.findViewById(R.id.tv_invite_link));
        // The copied link carries the same invite code, MING01, as the one shared from the bridge
        // above.
        assertTrue(clipboard().endsWith(server.state.base + "h5/invite?code=MING01"));
        click(invite.findViewById(R.id.tv_invite_qq_friends));
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.state.base + "h5/invite?code=MING01"));
        // The stand-in server names a relay app that is not installed: its download offer shows.
        click(invite.findViewById(R.id.tv_invite_wx_moments));
        // dialog runs the main thread first, so the tap's work has finished before the relay
        // dialog is looked up through the invite screen's fragment manager.
        View relay = dialog(invite.getSupportFragmentManager(), ThirdAppDialogFragment.class);
        assertEquals(1, ((RecyclerView) relay.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
