/*
 * Drives the login, registration and SMS registration screens under Robolectric by filling their
 * view-binding fields and clicking. Results are read from toasts, from dialogs looked up by
 * fragment tag, from whether the activity is finishing, and from CacheUtils. Each screen is
 * checked to validate its fields in a fixed order, then to stop at a "PublicDialog" while the
 * agreement is unticked, and then to report the error the server returns. The SMS tests swap
 * System.out while requesting a code and take the six-digit code from the printed text, so the
 * request must have printed before the stream is restored.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.NetManager;
import com.hcsc.ai.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountTest extends RobolectricBase {

    /** The view of the dialog shown under the tag, or null when none is shown. */
    static View dialog(FragmentActivity activity, String tag) {
        // idle() comes before the lookup, so a dialog that the last click queued has had a chance
        // to attach.
        idle();
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A dismissed dialog is no longer found by its tag, which is how the tests assert that a
        // dialog closed.
        return f == null ? null : f.getView();
    }

    @Test
    public void registerThenLogInThroughTheScreens() {
        // A unique name keeps this registration from clashing with users that other tests created.
        String name = uniqueName("r");
        RegisterActivity register = start(RegisterActivity.class);
        register.viewBinding.etUserName.setText(name);
        register.viewBinding.etPassword.setText("abc123");
        register.viewBinding.etConfirmPassword.setText("abc123");
        // Here the agreement is ticked through layoutAgree; other tests tick it through imgCheck
        // or tvAgree.
        register.viewBinding.layoutAgree.performClick();
        register.viewBinding.btnRegister.performClick();
        // Success finishes the activity, so isFinishing is the signal to wait for before going on.
        waitUntil(register::isFinishing);

        LoginActivity login = start(LoginActivity.class);
        login.viewBinding.etUserName.setText(name);
        login.viewBinding.etPassword.setText("abc123");
        login.viewBinding.layoutAgree.performClick();
        login.viewBinding.btnLogin.performClick();
        waitUntil(login::isFinishing);
        assertEquals("登录成功", lastToast());
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        // The login data carries a config map; aitool_free_count is read back as the string "3",
        // with an empty default.
        assertEquals("3", CacheUtils.getLoginData().getConfig("aitool_free_count", ""));
    }

    @Test
    public void loginChecksFieldsAgreementAndShowsTheServersError() {
        // registerAndLogin returns the name it registered; logging out leaves that registered user
        // to log in with.
        String name = registerAndLogin("abc123");
        CacheUtils.exitLogin();
        LoginActivity login = start(LoginActivity.class);

        // With both fields empty, the name is reported first; the password is checked only once a
        // name is present.
        login.viewBinding.btnLogin.performClick();
        assertEquals("用户名不能为空", lastToast());
        login.viewBinding.etUserName.setText(name);
        login.viewBinding.btnLogin.performClick();
        assertEquals("密码不能为空", lastToast());

        login.viewBinding.etPassword.setText("abc123");
        login.viewBinding.btnLogin.performClick();
        // With valid fields but the agreement unticked, a PublicDialog appears with its second
        // button hidden; confirming closes it, and no circleDialog follows.
        View agree = dialog(login, "PublicDialog");
        assertEquals("你还未同意并勾选用户协议 ！", text(agree, R.id.algin3));
        assertEquals(View.GONE, agree.findViewById(R.id.tvnoclicks).getVisibility());
        agree.findViewById(R.id.tvClickYes).performClick();
        assertNull(dialog(login, "PublicDialog"));
        assertNull(dialog(login, "circleDialog")); // nothing was sent

        // The agreement is now ticked and a wrong password is sent; the error toast arrives
        // asynchronously, the screen stays open and no login is cached.
        login.viewBinding.imgCheck.performClick();
        login.viewBinding.etPassword.setText("abc124");
        login.viewBinding.btnLogin.performClick();
        waitUntil(() -> "用户名或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(CacheUtils.isLogin());
    }

    @Test
    public void registerChecksTheFieldsInOrderThenTheAgreementAndTheName() {
        RegisterActivity register = start(RegisterActivity.class);
        // Each row is the name, password, confirmation and expected toast. Lengths probe the
        // edges: names of 2 and 12 characters fail the 3 to 11 rule, and passwords of 5 and 17
        // fail the 6 to 16 rule. The order of checks is: name empty, name length, password empty,
        // password length, confirmation empty, letters and digits only, then the match.
        String[][] cases = {
                {"", "abc123", "abc123", "用户名不能为空"},
                {"ab", "abc123", "abc123", "请输入3-11位的用户名"},
                {"abcdefghijkl", "abc123", "abc123", "请输入3-11位的用户名"},
                {"abc", "", "abc123", "密码不能为空"},
                {"abc", "abc12", "abc12", "请输入6-16位的密码"},
                {"abc", "abcdefghi1234567x", "abcdefghi1234567x", "请输入6-16位的密码"},
                {"abc", "abc123", "", "密码不能为空"},
                {"abc", "abc12!", "abc12!", "密码只能输入字母和数字"},
                {"abc", "abc123", "abc124", "两次输入的密码不一致"},
        };
        // The same screen is reused for every row, since a failed check only shows a toast and
        // leaves the screen open.
        for (String[] c : cases) {
            register.viewBinding.etUserName.setText(c[0]);
            register.viewBinding.etPassword.setText(c[1]);
            register.viewBinding.etConfirmPassword.setText(c[2]);
            register.viewBinding.btnRegister.performClick();
            // The joined field values form the assertion message, so a failing row can be
            // identified.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[3], lastToast());
        }

        String name = uniqueName("d");
        register.viewBinding.etUserName.setText(name);
        register.viewBinding.etPassword.setText("abc123");
        register.viewBinding.etConfirmPassword.setText("abc123");
        register.viewBinding.btnRegister.performClick();
        // Valid fields without the agreement stop at the agreement dialog, and the screen stays
        // open.
        assertEquals("你还未同意并勾选用户协议 ！", text(dialog(register, "PublicDialog"), R.id.algin3));
        assertFalse(register.isFinishing());

        register.viewBinding.imgCheck.performClick();
        register.viewBinding.btnRegister.performClick();
        waitUntil(register::isFinishing);

        // A second registration with the taken name is refused by the server with a toast; the
        // screen stays open and no circleDialog is left showing.
        RegisterActivity again = start(RegisterActivity.class);
        again.viewBinding.etUserName.setText(name);
        again.viewBinding.etPassword.setText("xyz789");
        again.viewBinding.etConfirmPassword.setText("xyz789");
        again.viewBinding.layoutAgree.performClick();
        again.viewBinding.btnRegister.performClick();
        waitUntil(() -> "用户名已存在".equals(lastToast()));
        assertFalse(again.isFinishing());
        assertNull(dialog(again, "circleDialog"));
    }

    private static String phone() {
        // Builds an 11-digit number from 139 plus the microsecond clock modulo 10^8, zero-padded
        // to 8 digits. For example, 1234567890123 ns gives 1234567890 µs, which modulo 10^8 is
        // 34567890, giving 13934567890.
        return "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
    }

    /** Taps "get code" and reads the code the stand-in server prints for the phone. */
    private static String requestCode(RegisterSMSActivity sms, String phone) {
        // The real stream is kept so that finally restores it even when the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is set, so each println reaches the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            sms.viewBinding.etPhone.setText(phone);
            sms.viewBinding.tvGetCode.performClick();
            // The wait for the sent toast keeps System.out captured until the request has
            // completed.
            waitUntil(() -> "验证码已发送".equals(lastToast()));
        } finally {
            System.setOut(out);
        }
        // Only the line for this phone is matched, and exactly six digits are captured.
        Matcher m = Pattern.compile("SMS to " + phone + ": verification code (\\d{6})").matcher(printed.toString());
        // The whole captured output becomes the failure message, so a change in the printed format
        // shows up.
        assertTrue(printed.toString(), m.find());
        return m.group(1);
    }

    @Test
    public void registerBySmsWithTheSentCodeThenLogInWithThePhone() {
        String phone = phone();
        RegisterSMSActivity sms = start(RegisterSMSActivity.class);
        String code = requestCode(sms, phone);
        // Right after sending, the button shows a 59-second countdown and cannot be clicked.
        assertEquals("59 S", sms.viewBinding.tvGetCode.getText().toString());
        assertFalse(sms.viewBinding.tvGetCode.isClickable());

        sms.viewBinding.etCode.setText(code);
        sms.viewBinding.etPassword.setText("abc123");
        sms.viewBinding.etPasswordAgain.setText("abc123");
        sms.viewBinding.tvAgree.performClick();
        sms.viewBinding.tvRegister.performClick();
        waitUntil(sms::isFinishing);
        assertEquals("注册成功", lastToast());

        // Logs in straight through NetManager with the phone as the user name, then waits until
        // the cached user name matches.
        NetManager.login(phone, "abc123");
        waitUntil(() -> phone.equals(CacheUtils.getUserPassword().getUserName()));
    }

    @Test
    public void smsRegisterChecksThePhoneTheFieldsAndTheCode() {
        RegisterSMSActivity sms = start(RegisterSMSActivity.class);
        // A 10-digit phone is refused at once when a code is asked for, and no circleDialog
        // appears.
        sms.viewBinding.etPhone.setText("1391234567");
        sms.viewBinding.tvGetCode.performClick();
        assertEquals("请输入正确的手机号码", lastToast());
        assertNull(dialog(sms, "circleDialog"));

        // Each row is the phone, code, password, confirmation and expected toast. The code is
        // checked here only for being empty, while the phone is checked for being empty and then
        // for its form, both before the code.
        String[][] cases = {
                {"", "1", "abc123", "abc123", "手机号不能为空"},
                {"1391234567", "1", "abc123", "abc123", "请输入正确的手机号码"},
                {"13912345678", "", "abc123", "abc123", "请输入验证码"},
                {"13912345678", "1", "abc12", "abc12", "请输入6-16位的密码"},
                {"13912345678", "1", "abc123", "", "密码不能为空"},
                {"13912345678", "1", "abc12!", "abc12!", "密码只能输入字母和数字"},
                {"13912345678", "1", "abc123", "abc124", "两次输入的密码不一致"},
        };
        for (String[] c : cases) {
            sms.viewBinding.etPhone.setText(c[0]);
            sms.viewBinding.etCode.setText(c[1]);
            sms.viewBinding.etPassword.setText(c[2]);
            sms.viewBinding.etPasswordAgain.setText(c[3]);
            sms.viewBinding.tvRegister.performClick();
            assertEquals(String.join("/", c), c[4], lastToast());
        }

        String phone = phone();
        String code = requestCode(sms, phone);
        // Picks a six-digit code that is sure to differ from the one sent.
        sms.viewBinding.etCode.setText(code.equals("000000") ? "000001" : "000000");
        sms.viewBinding.etPassword.setText("abc123");
        sms.viewBinding.etPasswordAgain.setText("abc123");
        sms.viewBinding.tvRegister.performClick();
        assertEquals("你还未同意并勾选用户协议 ！", text(dialog(sms, "PublicDialog"), R.id.algin3));

        // Once the agreement is ticked, the wrong code reaches the server, which answers with a
        // toast, and the screen stays open.
        sms.viewBinding.imgCheck.performClick();
        sms.viewBinding.tvRegister.performClick();
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(sms.isFinishing());
    }
}
