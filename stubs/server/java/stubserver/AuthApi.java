// Stands in for the app's backend: verification codes, logins and account bindings.
package stubserver;

import java.util.*;
import stubserver.State.*;

import static stubserver.StubServer.*;

/**
 * The stand-in's "SMS" is a log line. A WeChat code names its WeChat user: the text before the
 * first ':' is the openid ("wx-ming:1" and "wx-ming:2" are two codes of the same user), and each
 * code can be used once.
 */
final class AuthApi {
    private static final Random RANDOM = new Random();

    static void register(StubServer srv) {
        State st = srv.state;
        srv.on("bus/send", PUBLIC, r -> send(st, r.s("mobile"), r.i("type", 0)));
        srv.on("bus/send-bind", MEMBER, r -> {
            String mobile = r.s("mobile");
            Member owner = st.byMobile(mobile);
            if (owner != null && owner != r.me) throw fail("该手机号已绑定其他账号");
            return send(st, mobile, r.i("type", 0));
        });
        srv.on("bus/verify-sms", MEMBER, r -> {
            if (r.me.mobile.isEmpty()) throw fail("请先绑定手机号");
            check(st, r.me.mobile, r.s("msgCode"));
            return null;
        });
        srv.on("auth/mobile-login", PUBLIC, r -> {
            String mobile = r.s("mobile");
            check(st, mobile, r.s("msgCode"));
            Member m = st.byMobile(mobile);
            boolean isNew = m == null;
            if (isNew) {
                m = st.newMember(mobile, "用户" + mobile.substring(7));
                bindParent(st, m, r.s("inviteCode"), false);
            }
            return login(st, m, isNew);
        });
        srv.on("auth/wx-login", PUBLIC, r -> {
            String openid = useWxCode(st, r.s("code"));
            Member m = st.byOpenid(openid);
            boolean isNew = m == null;
            if (isNew) {
                m = st.newMember("", wxName(openid));
                m.wxOpenid = openid;
                m.wxNickname = m.nickname;
                bindParent(st, m, r.s("vcode"), false);
            }
            return login(st, m, isNew);
        });
        srv.on("auth/agency-login", PUBLIC, r -> {
            Member m = st.byMobile(r.s("mobile"));
            if (m == null || !m.isAgency() || m.password == null || !m.password.equals(r.s("password"))) {
                throw fail("账号或密码错误");
            }
            return login(st, m, false);
        });
        srv.on("auth/log-out", MEMBER, r -> {
            st.tokens.remove(r.token);
            return null;
        });
        srv.on("member/my-binding-wx", MEMBER, r -> {
            String openid = useWxCode(st, r.s("wxCode"));
            Member owner = st.byOpenid(openid);
            if (owner != null && owner != r.me) throw fail("该微信已绑定其他账号");
            r.me.wxOpenid = openid;
            r.me.wxNickname = wxName(openid);
            return null;
        });
        srv.on("member/my-binding-alipay", MEMBER, r -> {
            if (r.s("realName").isEmpty() || r.s("aliAccount").isEmpty()) throw fail("请填写支付宝账号和真实姓名");
            r.me.realName = r.s("realName");
            r.me.aliAccount = r.s("aliAccount");
            return null;
        });
        srv.on("member/my-binding-mobile", MEMBER, r -> {
            String mobile = r.s("mobile");
            Member owner = st.byMobile(mobile);
            if (owner != null && owner != r.me) throw fail("该手机号已绑定其他账号");
            check(st, mobile, r.s("msgCode"));
            r.me.mobile = mobile;
            return null;
        });
        srv.on("member/my-binding-weixin", MEMBER, r -> {
            if (r.s("account").isEmpty()) throw fail("请输入微信号");
            r.me.wxAccount = r.s("account");
            return null;
        });
        srv.on("member/my-bind-invite-code", MEMBER, r -> {
            if (r.s("inviteCode").isEmpty()) throw fail("请输入邀请码");
            bindParent(st, r.me, r.s("inviteCode"), true);
            return m("activity_id", st.activity("1001").id);
        });
    }

    private static Object send(State st, String mobile, int type) {
        if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        State.Code c = new State.Code();
        c.code = String.format("%04d", RANDOM.nextInt(10_000));
        c.type = type;
        st.codes.put(mobile, c);
        System.out.println("[stub] SMS to " + mobile + " (type " + type + "): verification code " + c.code);
        return null;
    }

    /** Accepts the code last sent to mobile, once. */
    private static void check(State st, String mobile, String code) {
        State.Code c = st.codes.get(mobile);
        if (c == null || !c.code.equals(code)) throw fail("验证码错误");
        if (c.used) throw fail("验证码已失效，请重新获取");
        c.used = true;
    }

    private static String useWxCode(State st, String code) {
        if (code.isEmpty()) throw fail("微信授权失败");
        if (!st.usedWxCodes.add(code)) throw fail("微信授权已过期，请重新授权");
        int colon = code.indexOf(':');
        return colon < 0 ? code : code.substring(0, colon);
    }

    private static String wxName(String openid) {
        return "微信用户" + openid.substring(Math.max(0, openid.length() - 4));
    }

    private static Object login(State st, Member m, boolean isNew) {
        return m("token", st.newToken(m), "levelCode", m.level_code, "isNewMember", isNew ? 1 : 0);
    }

    /** Makes the owner of inviteCode m's master; strict refuses a code that does not fit. */
    private static void bindParent(State st, Member m, String inviteCode, boolean strict) {
        if (inviteCode.isEmpty()) return;
        Member p = st.byInviteCode(inviteCode);
        String refusal = p == null ? "邀请码不存在"
                : p == m ? "不能填写自己的邀请码"
                : m.parentId > 0 ? "你已经填写过邀请码"
                : st.team(m.id).contains(p) ? "不能填写徒弟的邀请码" : null;
        if (refusal == null) {
            m.parentId = p.id;
        } else if (strict) {
            throw fail(refusal);
        }
    }
}
