/*
 * Lazily created singleton that builds and hands out the SDK's service objects. initContext stores
 * the application context, then on its first run starts a logger writer thread, an SdkInitThread
 * and send and receive runner threads, and waits up to three seconds on lock. SdkInitThread calls
 * initObject, which prepares a looper on its own thread, creates each still-null service with
 * either the app's main looper or that thread's looper, notifies lock, and then loops forever
 * handling messages. After the wait, initContext calls the configuration's client init and start.
 * Getters return the stored objects, and setters replace them.
 */
package com.talletia.sdk;

import android.content.Context;
import android.os.Looper;

import com.talletia.sdk.audioconf.AudioConference;
import com.talletia.sdk.audioconf.IAudioConference;
import com.talletia.sdk.auth.IUnifiedAuth;
import com.talletia.sdk.auth.UnifiedAuth;
import com.talletia.sdk.transfer.RecvRunner;
import com.talletia.sdk.transfer.SendRunner;
import com.talletia.sdk.broadband.BroadBand;
import com.talletia.sdk.broadband.IBroadBand;
import com.talletia.sdk.call.ClickCall;
import com.talletia.sdk.call.IClickCall;
import com.talletia.sdk.configuration.Configuration;
import com.talletia.sdk.configuration.IConfiguration;
import com.talletia.sdk.groupchat.GroupChatService;
import com.talletia.sdk.groupchat.IGroupChatService;
import com.talletia.sdk.message.IMessageService;
import com.talletia.sdk.message.MessageService;
import com.talletia.sdk.nab.ContactAddressBook;
import com.talletia.sdk.nab.ExtendContact;
import com.talletia.sdk.nab.IContactAddressBook;
import com.talletia.sdk.nab.IExtendContact;
import com.talletia.sdk.nab.INabService;
import com.talletia.sdk.nab.IProFile;
import com.talletia.sdk.nab.NabService;
import com.talletia.sdk.nab.ProFile;
import com.talletia.sdk.nab.offline.INabOfflineService;
import com.talletia.sdk.nab.offline.NabOfflineService;
import com.talletia.sdk.nabst.INabStandardService;
import com.talletia.sdk.nabst.NabStandardService;
import com.talletia.sdk.presence.IPresenceService;
import com.talletia.sdk.presence.PresenceService;
import com.talletia.sdk.publicaccount.IPublicAccount;
import com.talletia.sdk.publicaccount.PublicAccount;
import com.talletia.sdk.register.IRegister;
import com.talletia.sdk.register.Register;
import com.talletia.sdk.telephone.ITelephone;
import com.talletia.sdk.telephone.Telephone;
import com.talletia.sdk.util.AppContext;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.videoconf.IVideoConference;
import com.talletia.sdk.videoconf.VideoConference;
import com.talletia.sdk.xcap.IXCAPService;
import com.talletia.sdk.xcap.XCAPService;

/**
 * Description: SDK工厂类
 * </p>
 */
public final class RcsManagerFactory {

    /**
     * 定义TAG
     */
    protected static final String TAG = RcsManagerFactory.class.getSimpleName();

    /**
     * 保存该类实例
     */
    private static RcsManagerFactory instance = null;

    /**
     * Service fields stay null until initObject creates them or a setter assigns them; each getter
     * returns the field as it stands, so callers may see null before initialization finishes.
     */
    private IConfiguration configuration = null;

    private IRegister register = null;

    private ITelephone telephone = null;

    private IPublicAccount publicAccount = null;

    private INabService nabService = null;

    private IProFile proFile = null;

    private IContactAddressBook contactAddressBook = null;

    private IGroupChatService groupChatService = null;

    private IMessageService messageService = null;

    private IVideoConference videoConference = null;
    
    private IAudioConference audioConference = null;
    
    private IXCAPService xcapServic;

    private INabOfflineService nabOfflineService = null;

    private IExtendContact extendContact = null;

    private IUnifiedAuth unifiedAuth = null;
    
    private IClickCall clickCall = null;

    private INabStandardService nabStandardService = null;
    
    private IBroadBand broadBand = null;
    
    private IPresenceService presenceService = null;
    /**
     * 
     * <p>
     * 默认构造函数
     * </p>
     */
    private RcsManagerFactory() {
    }

    /**
     * 单例模式
     * 
     * @return 返回该类实例
     */
    public static synchronized RcsManagerFactory getInstance() {

        // Creation is lazy and the method is synchronized, so concurrent first callers all get the
        // same instance.
        if (instance == null) {
            instance = new RcsManagerFactory();
        }
        return instance;
    }

    /**
     * Set once, under lock, by the first initContext that gets past the context check; a non-null
     * value makes later calls skip starting the threads.
     */
    Thread thread = null;

    /**
     * Monitor shared by initContext and initObject: it guards thread and carries the signal that
     * the service objects exist.
     */
    final Object lock = new Object();

    /**
     * Runs on SdkInitThread and never returns normally, since it ends in Looper.loop; any
     * RuntimeException it throws is caught and logged by that thread.
     */
    final void initObject(Context context) {

        SdkLogger.error(TAG, "[init SDK Api Object] begin");
        // Gives the init thread its own looper, which Looper.myLooper then returns; calling
        // prepare twice on one thread throws a RuntimeException.
        Looper.prepare();
        // looper is the application's main looper, used for register, publicAccount, telephone,
        // groupChatService, messageService, videoConference and audioConference; looperTmp is this
        // thread's looper, used for every other service except configuration, which takes no
        // looper.
        Looper looper = context.getMainLooper();
        Looper looperTmp =Looper.myLooper();

        SdkLogger.error(TAG, "[init SDK Api Object] configuration begin");
        // Each creation step is guarded by a null check, so an object already supplied through a
        // setter or an earlier run is kept rather than replaced.
        if (configuration == null) {
            configuration = new Configuration();
        }

        SdkLogger.error(TAG, "[init SDK Api Object] register begin");
        if (register == null) {
            register = new Register(looper);
        }

        SdkLogger.error(TAG, "[init SDK Api Object] publicAccount begin");
        if (publicAccount == null) {
            publicAccount = new PublicAccount(looper);
        }

        SdkLogger.error(TAG, "[init SDK Api Object] telephone begin");
        if (telephone == null) {
            telephone = new Telephone(looper);
        }

        SdkLogger.error(TAG, "[init SDK Api Object] nabService begin");
        if (nabService == null) {
            nabService = new NabService(looperTmp);
        }
       
        SdkLogger.error(TAG, "[init SDK Api Object] proFile begin");
        if (proFile == null) {
            proFile = new ProFile(looperTmp);
        }
        

        SdkLogger.error(TAG, "[init SDK Api Object] contactAddressBook begin");
        if (contactAddressBook == null) {
            contactAddressBook = new ContactAddressBook(looperTmp);
        }
        
        SdkLogger.error(TAG, "[init SDK Api Object] extendContact begin");
        if (extendContact == null) {
            extendContact = new ExtendContact(looperTmp);
        }
        

        SdkLogger.error(TAG, "[init SDK Api Object] groupChatService begin");
        if (groupChatService == null) {
            groupChatService = new GroupChatService(looper);
        }

        SdkLogger.error(TAG, "[init SDK Api Object] messageService begin");
        if (messageService == null) {
            messageService = new MessageService(looper);
        }


        SdkLogger.error(TAG, "[init SDK Api Object] videoConference begin");
        if (videoConference == null) {

            videoConference = new VideoConference(looper);
        }
        
        SdkLogger.error(TAG, "[init SDK Api Object] audioConference begin");
        if (audioConference == null) {

            audioConference = new AudioConference(looper);
        }
        SdkLogger.error(TAG, "[init SDK Api Object] nabOfflineService begin");
        if(nabOfflineService == null){
            nabOfflineService = new NabOfflineService(looperTmp);
        }
        
        SdkLogger.error(TAG, "[init SDK Api Object] unifiedAuth begin");
        if (unifiedAuth == null) {
            unifiedAuth = new UnifiedAuth(looperTmp);
        }
        
        SdkLogger.error(TAG, "[init SDK Api Object] clickCall begin");
        if(clickCall == null){
            clickCall = new ClickCall(looperTmp);
        }
        SdkLogger.error(TAG, "[init SDK Api Object] nabStandardService begin");
        if (nabStandardService == null) {
            nabStandardService = new NabStandardService(looperTmp);
        }
        
        SdkLogger.error(TAG, "[init SDK Api Object] broadBand begin");
        if(broadBand == null){
            broadBand = new BroadBand(looperTmp);
        }
        
        SdkLogger.error(TAG, "[init SDK Api Object] presenceService begin");
        if(presenceService == null){
            presenceService = new PresenceService(looperTmp);
        }
        
        SdkLogger.error(TAG, "[init SDK Api Object] presenceService begin");
        if(xcapServic == null){
        	xcapServic = new XCAPService(looperTmp);
        }
        
        // initContext holds lock from starting this thread until it enters wait, so this block can
        // only run once wait has released the lock, and the notify cannot be missed; it must come
        // before Looper.loop, which does not return.
        synchronized (lock) {
            lock.notifyAll();
        }
        SdkLogger.error(TAG, "[init SDK Api Object] end");
        SdkLogger.error(TAG, "[loop working] ....");
        // Blocks here processing messages posted to looperTmp, so handlers on that looper are
        // served by the init thread for as long as the loop runs.
        Looper.loop();
    }

    /**
     * Static, so the log path can be set before getInstance or initContext; it only forwards the
     * path to SdkLogger.
     */
    public static void initSDKLogPath(String path) {
        SdkLogger.setLogPath(path);
    }
    
    public final IAudioConference getAudioConference() {
        return audioConference;
    }
    
    public final IBroadBand getBroadBand() {
        return broadBand;
    }
    
    public final IClickCall getClickCall() {
        return clickCall;
    }

    public final synchronized IConfiguration getConfiguration() {

        return configuration;
    }

    public final IContactAddressBook getContactAddressBook() {
        return contactAddressBook;
    }

    public final IExtendContact getExtendContact() {
        return extendContact;
    }

    public final IGroupChatService getGroupChatService() {

        return groupChatService;
    }

    public final IMessageService getMessageService() {

        return messageService;
    }

    public final INabOfflineService getNabOfflineService() {
        return nabOfflineService;
    }

    public final INabService getNabService() {
        return nabService;
    }

    public final INabStandardService getNabStandardService() {
        return nabStandardService;
    }

    public final IPresenceService getPresenceService() {
        return presenceService;
    }

	public final IProFile getProFile() {

		return proFile;
	}

	/**
	 * 获取公众账号类
	 * 
	 * @return 返回类的实例
	 */
	public final synchronized IPublicAccount getPublicAccount() {

		return publicAccount;
	}

    /**
     * 获取注册类
     * 
     * @return 返回类的实例
     */
    public final synchronized IRegister getRegister() {

        return register;
    }

	/**
	 * 获取电话类
	 * 
	 * @return 返回类的实例
	 */
	public final synchronized ITelephone getTelephone() {

		return telephone;
	}

    public final IUnifiedAuth getUnifiedAuth() {
        
        return unifiedAuth;
    }
    
    public final IVideoConference getVideoConference() {
        return videoConference;
    }
    public final IXCAPService getXcapServic() {
        return xcapServic;
    }
	/**
	 * Until this has run, getters return null unless a setter was used: it records the application
	 * context and, on its first successful pass, starts the SDK threads and blocks the caller up
	 * to three seconds for initObject.
	 */
	public final void initContext(Context initContext) {

		// Reduced to the application context, so calls from different activities of one app
		// compare equal below.
		final Context context = initContext.getApplicationContext();

		SdkLogger.error(TAG, "[initContext]object:" + instance + " begin with context:"
				+ initContext);
		
		Context sdkContext = AppContext.getContext(); 

		if (sdkContext == null) {
			SdkLogger.error(TAG, "[initContext]SDK Context is null, use appContext:"
					+ context);
			AppContext.setContext(context);
		} else {
			// An equal context returns at once, before the thread check, so a repeated call with
			// the same app does nothing more.
			if (context.equals(sdkContext)) {
				SdkLogger.error(TAG, "[initContext]local Context:" + sdkContext
						+ " equal the new initContext, change nothing.");
				return;
			} else {
				SdkLogger
						.error(TAG, "[initContext]local Context:" + sdkContext
								+ " dont match the new initContext:."
								+ " Use the new one:" + context);
				// A different context replaces the stored one, but if thread is already set the
				// threads are not restarted and the services are not rebuilt.
				AppContext.setContext(context);
			}
		}

        SdkLogger.error(TAG, "[initContext]thread:" + thread);
        synchronized (lock) {
            // Checked under lock so only one caller ever starts the threads, even if several race
            // here.
            if (thread == null) {
                // Started before the init thread, which logs through SdkLogger at each step.
                SdkLogger.startWriterThread();
                thread = new SdkInitThread(this, context);
                SdkLogger.error(TAG, "[initContext]thread start begin:" + thread);
                thread.start();
                SdkLogger.error(TAG, "[initContext]thread start end");
                SdkLogger.error(TAG, "[initContext]SendRunner start begin");
                // The send and receive runners get their own unnamed threads whose references are
                // not kept.
                new Thread(new SendRunner()).start();
                SdkLogger.error(TAG, "[initContext]SendRunner start end");
                SdkLogger.error(TAG, "[initContext]RecvRunner start begin");
                new Thread(new RecvRunner()).start();
                SdkLogger.error(TAG, "[initContext]RecvRunner start end");
                // wait releases lock so the init thread can notify; it returns on that notify, on
                // timeout or on a spurious wakeup, and an interrupt is only logged, so the code
                // after it cannot assume initObject finished.
                try {
                    // 最多等待3秒，直到初始化线程创建完各个API对象
                    lock.wait(3000);
                } catch (InterruptedException e) {
                    SdkLogger.error(TAG, "init SDK Api Object Time out!", e);
                }
                // configuration is the first object initObject creates, so non-null means
                // initialization got at least that far; client init is called before client start.
                if (configuration != null) {
                    configuration.zte_ClientInit();
                    configuration.zte_ClientStart();
                } else {
                    // Otherwise no client start happens here and only a warning about slow
                    // initialization is logged.
                    SdkLogger.error(TAG, "初始化耗时较长，SDK功能可能受到影响!");
                }
            }
        }
        SdkLogger.error(TAG, "[initContext]object:" + instance + " done.");
	}
	
    /**
     * Setters replace the stored object with no check for null; one set before initObject reaches
     * that field survives, because initObject only fills null fields.
     */
    public final void setBroadBand(IBroadBand broadBand) {
        this.broadBand = broadBand;
    }


    public final void setClickCall(IClickCall clickCall) {
        this.clickCall = clickCall;
    }

    /**
     * A configuration set before initContext's wait ends is the one that receives the client init
     * and start calls.
     */
    public final void setConfiguration(IConfiguration configuration) {
        this.configuration = configuration;
    }

    public final void setContactAddressBook(IContactAddressBook contactAddressBook) {

        this.contactAddressBook = contactAddressBook;
    }

    public final void setExtendContact(IExtendContact extendContact) {

        this.extendContact = extendContact;
    }

    public final void setGroupChatService(IGroupChatService groupChatService) {

        this.groupChatService = groupChatService;
    }

    public final void setMessageService(IMessageService messageService) {

        this.messageService = messageService;
    }

    public final void setNabOfflineService(INabOfflineService nabOfflineService) {
        this.nabOfflineService = nabOfflineService;
    }

    public final void setNabService(INabService nabService) {
        
        this.nabService = nabService;
    }

    public final void setNabStandardService(INabStandardService nabStandardService) {
        this.nabStandardService = nabStandardService;
    }

    public final void setPresenceService(IPresenceService presenceService) {
        this.presenceService = presenceService;
    }

    public final void setProFile(IProFile proFile) {

        this.proFile = proFile;
    }
    
    /**
     * 设置公众账号类
     * 
     * @param publicAccount
     *            设置类的实例
     */

    public final void setPublicAccount(IPublicAccount publicAccount) {

        this.publicAccount = publicAccount;
    }

    /**
     * 设置注册类
     * 
     * @param register
     *            设置类的实例
     */

    public final void setRegister(IRegister register) {

        this.register = register;
    }

    /**
     * 设置电话类
     * 
     * @param telephone
     *            设置类的实例
     */
    public final void setTelephone(ITelephone telephone) {

        this.telephone = telephone;
    }

    public final void setUnifiedAuth(IUnifiedAuth unifiedAuth) {
        
        this.unifiedAuth = unifiedAuth;
    }

    public final void setVideoConference(IVideoConference videoConference) {
        this.videoConference = videoConference;
    }
    
    public final void setXcapServic(IXCAPService xcapServic) {
        this.xcapServic = xcapServic;
    }
}
