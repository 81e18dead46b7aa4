/*
 * Sends account operations as HTTP requests to three kinds of target. Registration and SMS codes
 * go to a URL the caller passes, login password changes go to the IMP server built from
 * IMP_Host_IP and IMP_Host_Port, and the EPG operations go to LoginManager's server URL with the
 * session cookie. Each call first stores its caller's callback in a per-operation field, then
 * sends the request with a callback object built around this instance. Each field therefore keeps
 * only the callback of the latest call of its operation. The many callback interfaces extend
 * ResultCallback or one of the two listener interfaces and add no methods.
 */
package com.talletia.androidsdk.service;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.bean.SMSCodeReq;
import com.talletia.androidsdk.service.bean.UserLevelReq;
import com.talletia.androidsdk.service.bean.UserRegisterReq;
import com.talletia.androidsdk.service.login.LoginType;
import com.talletia.androidsdk.service.password.PasswordType;

/**
 * The user's account on the IMP (user) server and the EPG: registration, SMS codes, password and
 * parental level changes, and the user's media services and language. Every answer carries
 * returncode and errormsg, which reach the callback's onResult.
 */
public class UserMgr
{
    /** Answer of an account operation: returncode and errormsg. */
    public interface ResultCallback
    {
        void onResult(String returnCode, String errorMsg);
    }

    public interface Callback extends ResultCallback
    {
    }

    public interface ResponseCallback extends ResultCallback
    {
    }

    public interface UserResponseCallback extends ResultCallback
    {
    }

    public interface SmsCodeCallback extends ResultCallback
    {
    }

    public interface RegisterCallback extends ResultCallback
    {
    }

    public interface RegisterResultCallback extends ResultCallback
    {
    }

    public interface PasswordCallback extends ResultCallback
    {
    }

    public interface ModifyPasswordCallback extends ResultCallback
    {
    }

    public interface ModifyLevelCallback extends ResultCallback
    {
    }

    public interface UserMediaServicesListener
    {
        void onUserMediaServicesReturn(String returnCode, String errorMsg);
    }

    public interface MediaCallback extends UserMediaServicesListener
    {
    }

    public interface UserLanguageListener
    {
        void onUserLanguageReturn(String returnCode, String errorMsg);
    }

    public interface LanguageCallback extends UserLanguageListener
    {
    }

    /** register */
    ResultCallback op2Listener;

    /** SMS code */
    ResultCallback op3Listener;

    /** login password change */
    ResultCallback op4Listener;

    /** password change on the EPG */
    ResultCallback op5Listener;

    /** media services and language */
    ResultCallback plainListener;

    /** parental level */
    ResultCallback listener;

    private static String withPath(String url, String path)
    {
        // A bare "http://host:port" gets the operation's path; a full URL is used as given.
        String rest = url.indexOf("://") >= 0 ? url.substring(url.indexOf("://") + 3) : url;
        return rest.indexOf('/') < 0 ? url + path : url;
    }

    private static String impUrl()
    {
        LoginManager lm = LoginManager.getInstance();
        // Both values come from the user properties first, then from the configuration.
        return "http://" + lm.getProperty("IMP_Host_IP") + ":" + lm.getProperty("IMP_Host_Port");
    }

    private static HttpRequest epgRequest()
    {
        HttpRequest request = new HttpRequest();
        // The cookie value is read when the request is built; before any login it is "JSESSIONID="
        // with an empty id.
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        return request;
    }

    public void register(String url, UserRegisterReq req, ResultCallback callback)
    {
        // Replaces any callback left by an earlier register call.
        op2Listener = callback;
        HttpRequest request = new HttpRequest();
        request.addParam("userid", req.getAccount());
        request.addParam("phone", req.getPhoneNumber());
        request.addParam("nickname", req.getNickName());
        request.addParam("password", req.getPassword());
        request.addParam("smscode", req.getSmsCode());
        // Registration and SMS codes use the caller's URL, not the configured IMP host.
        request.send(withPath(url, "/ottuserregister"), "POST", new UserCallback2(this));
    }

    public void requestSmsCode(String url, SMSCodeReq req, ResultCallback callback)
    {
        op3Listener = callback;
        HttpRequest request = new HttpRequest();
        request.addParam("phone", req.getPhoneNumber());
        request.addParam("type", req.getType());
        request.send(withPath(url, "/ottusersmscode"), "POST", new UserCallback3(this));
    }

    public void requestSMSCode(String url, SMSCodeReq req, ResultCallback callback)
    {
        // Sends the same request as requestSmsCode; sendSMSCode below is another name for it too.
        requestSmsCode(url, req, callback);
    }

    public void sendSMSCode(String url, SMSCodeReq req, ResultCallback callback)
    {
        requestSmsCode(url, req, callback);
    }

    /** Changes the login password on the IMP server. */
    public void changePassword(String userId, String oldPassword, String newPassword, LoginType type,
            ResultCallback callback)
    {
        op4Listener = callback;
        HttpRequest request = new HttpRequest();
        request.addParam("userid", userId);
        request.addParam("oldpassword", oldPassword);
        request.addParam("newpassword", newPassword);
        request.addParam("logintype", type.getValue());
        // Unlike register, this URL is always built from the IMP properties, and the path is
        // always appended.
        request.send(impUrl() + "/ottuserpwdmod", "POST", new UserCallback4(this));
    }

    public void modifyPassword(String userId, String oldPassword, String newPassword, LoginType type,
            ResultCallback callback)
    {
        // This overload, taking a LoginType, goes to the IMP server, while the PasswordType
        // overload below goes to the EPG. The class of the type argument therefore picks the
        // server.
        changePassword(userId, oldPassword, newPassword, type, callback);
    }

    /** Changes a password kept by the EPG (the parental lock password). */
    public void modifyPassword(String userId, String oldPassword, String newPassword, PasswordType type,
            ResultCallback callback)
    {
        // Uses its own field, so a pending IMP password change keeps its callback.
        op5Listener = callback;
        HttpRequest request = epgRequest();
        request.addParam("userid", userId);
        request.addParam("oldpassword", oldPassword);
        request.addParam("newpassword", newPassword);
        request.addParam("passwordtype", type.getValue());
        request.send(LoginManager.getInstance().getServerUrl() + "datasource/dochangeuserpwd.jsp", "GET",
                new UserCallback5(this));
    }

    public void modifyUserLevel(UserLevelReq req, ResultCallback callback)
    {
        // The field named listener holds the parental-level callback.
        listener = callback;
        HttpRequest request = epgRequest();
        request.addParam("blocktitlelevel", req.getLevel());
        request.addParam("leveltitle", req.getLevelTitle());
        request.addParam("password", req.getPassword());
        request.send(LoginManager.getInstance().getServerUrl() + "datasource/dochangeuserlevel.jsp", "GET",
                new UserRequestCallback(this));
    }

    /** Tells the EPG which media services (1 RTSP, 2 HLS...) this client plays. */
    public void setUserMediaServices(String mediaServices, final UserMediaServicesListener callback)
    {
        // Wraps the listener so that plainListener, a ResultCallback, can carry it.
        // setUserLanguage uses the same field, so the later of the two calls replaces the other's
        // callback.
        plainListener = new ResultCallback()
        {
            @Override
            public void onResult(String returnCode, String errorMsg)
            {
                callback.onUserMediaServicesReturn(returnCode, errorMsg);
            }
        };
        HttpRequest request = epgRequest();
        request.addParam("mediaservices", mediaServices);
        request.send(LoginManager.getInstance().getServerUrl() + "datasource/setusermediaservices.jsp", "GET",
                new UserCallbackPlain(this));
    }

    /** Tells the EPG the user's language (e.g. eng). */
    public void setUserLanguage(String language, final UserLanguageListener callback)
    {
        // Replaces any media-services callback still held in plainListener.
        plainListener = new ResultCallback()
        {
            @Override
            public void onResult(String returnCode, String errorMsg)
            {
                callback.onUserLanguageReturn(returnCode, errorMsg);
            }
        };
        HttpRequest request = epgRequest();
        request.addParam("language", language);
        request.send(LoginManager.getInstance().getServerUrl() + "datasource/setuserlanguage.jsp", "GET",
                new UserCallbackPlain(this));
    }
}
