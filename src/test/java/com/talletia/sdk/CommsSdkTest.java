package com.talletia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talletia.sdk.configuration.IConfiguration;
import com.talletia.sdk.configuration.info.IMSLoginInfo;
import com.talletia.sdk.enumclass.TerminalRegisterTypeEnum;
import com.talletia.sdk.register.BaseRegisterCallback;
import com.talletia.sdk.register.IRegister;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The communications SDK from its public calls (RcsManagerFactory and the I* services) on the
 * engine stand-in (stubs/java OCXNative): one test per job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommsSdkTest
{
    static final String ALICE = "+8613800000001";
    static final String ECHO = "+8613800000099";

    RcsManagerFactory sdk;

    @Before
    public void start()
    {
        sdk = RcsManagerFactory.getInstance();
        sdk.initContext(RuntimeEnvironment.getApplication());
    }

    /** Takes the next value, running the main looper while waiting (at most 10 s). */
    static <T> T next(BlockingQueue<T> q) throws InterruptedException
    {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = q.poll(50, TimeUnit.MILLISECONDS);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no callback");
    }

    static IMSLoginInfo login(String user, String password)
    {
        IMSLoginInfo info = new IMSLoginInfo();
        info.setP_cscf_address("127.0.0.1");
        info.setP_cscf_prot(5060);
        info.setImsDomain("ims.example.net");
        info.setUserName(user);
        info.setUserAuthId(user + "@ims.example.net");
        info.setUserPwd(password);
        info.setRegTypeEnum(TerminalRegisterTypeEnum.TYPE_APP);
        return info;
    }

    /** Logs ALICE in and waits for the answer. */
    void loginAlice() throws InterruptedException
    {
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        BaseRegisterCallback cb = new BaseRegisterCallback() {
            @Override
            public void zte_CBCliCbServLoginOk()
            {
                got.add("ok");
            }
        };
        sdk.getRegister().registerCallback(cb);
        sdk.getRegister().zte_RegisterLogin(login(ALICE, "alice-2024"));
        assertEquals("ok", next(got));
        sdk.getRegister().unregisterCallback(cb);
    }

    @Test
    public void job01_startAndConfiguration()
    {
        IConfiguration conf = sdk.getConfiguration();
        assertNotNull(sdk.getRegister());
        assertNotNull(sdk.getGroupChatService());
        assertEquals("OCX stand-in 1.0", conf.zte_CliDbGetSDKversion());
        assertEquals("ZIME stand-in 1.0", conf.zte_CliDbGetZIMEversion());
    }

    @Test
    public void job02_registerWrongPasswordLogout() throws InterruptedException
    {
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        IRegister reg = sdk.getRegister();
        BaseRegisterCallback cb = new BaseRegisterCallback() {
            @Override
            public void zte_CBCliCbLoginFailed(int reason)
            {
                got.add("failed " + reason);
            }

            @Override
            public void zte_CBCliCbServLoginOk()
            {
                got.add("ok");
            }

            @Override
            public void zte_CBUnRegisterSuccess(boolean offline, int status, int cause)
            {
                got.add("logout");
            }
        };
        reg.registerCallback(cb);
        reg.zte_RegisterLogin(login(ALICE, "wrong"));
        assertEquals("failed 2", next(got));
        assertFalse(reg.zte_RegisterGetLoginStatus());
        reg.zte_RegisterLogin(login(ALICE, "alice-2024"));
        assertEquals("ok", next(got));
        assertTrue(reg.zte_RegisterGetLoginStatus());
        reg.zte_RegisterLogout();
        assertEquals("logout", next(got));
        reg.unregisterCallback(cb);
    }
}
