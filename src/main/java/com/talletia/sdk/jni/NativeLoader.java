/*
 * Bridges exist only after load() has run: before that, every getter returns null, because nothing
 * else assigns the static fields. load() builds the bridges in a fixed order, passes each to
 * OCXNative.jni_setCallbackObject through attach(), and then sets the loaded flag. All callers
 * share the same bridge objects for the life of the process.
 */
package com.talletia.sdk.jni;

import com.talletia.sdk.auth.IUnifiedAuthNative;
import com.talletia.sdk.auth.UnifiedAuthNative;
import com.talletia.sdk.base.NativeBase;
import com.talletia.sdk.broadband.BroadBandNative;
import com.talletia.sdk.broadband.IBroadBandNative;
import com.talletia.sdk.call.ClickCallNative;
import com.talletia.sdk.call.IClickCallNative;
import com.talletia.sdk.configuration.ConfigurationNative;
import com.talletia.sdk.configuration.IConfigurationNative;
import com.talletia.sdk.groupchat.GroupChatNative;
import com.talletia.sdk.groupchat.IGroupChatNative;
import com.talletia.sdk.message.IMessageServiceNative;
import com.talletia.sdk.message.MessageServiceNative;
import com.talletia.sdk.nab.INabNative;
import com.talletia.sdk.nab.NabNative;
import com.talletia.sdk.nab.offline.INabOfflineNative;
import com.talletia.sdk.nab.offline.NabOfflineNative;
import com.talletia.sdk.nabst.INabstNative;
import com.talletia.sdk.nabst.NabstNative;
import com.talletia.sdk.presence.IPresenceNative;
import com.talletia.sdk.presence.PresenceNative;
import com.talletia.sdk.publicaccount.IPublicAccountNative;
import com.talletia.sdk.publicaccount.PublicAccountNative;
import com.talletia.sdk.register.IRegisterNative;
import com.talletia.sdk.register.RegisterNative;
import com.talletia.sdk.telephone.ITelephoneNative;
import com.talletia.sdk.telephone.TelephoneNative;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.xcap.IXCAPNative;
import com.talletia.sdk.xcap.XCAPNative;
import com.talletia.ucs.tvcall.ocx.OCXNative;

/**
 * Loads the engine once and keeps one bridge object per module. Each bridge is handed to the
 * engine, which answers the module's calls through the bridge's java_* methods.
 */
public final class NativeLoader
{
    /**
     * Tag passed to SdkLogger; it follows the class name if the class is renamed.
     */
    private static final String TAG = NativeLoader.class.getSimpleName();

    /**
     * Set only after every bridge is built and attached. If a constructor or attach throws, it
     * stays false, and the next load() starts again from the first bridge.
     */
    private static boolean loaded = false;

    /**
     * Written only inside load() and read by the getters below; one object per module, shared by
     * every caller.
     */
    private static IRegisterNative registerNative;
    private static IConfigurationNative configurationNative;
    private static IUnifiedAuthNative unifiedAuthNative;
    private static INabNative nabNative;
    private static INabOfflineNative nabOfflineNative;
    private static INabstNative nabstNative;
    private static IXCAPNative xcapNative;
    private static IPublicAccountNative publicAccountNative;
    private static IMessageServiceNative messageNative;
    private static IGroupChatNative groupChatNative;
    private static ITelephoneNative telephoneNative;
    private static IClickCallNative clickCallNative;
    private static IPresenceNative presenceNative;
    private static IBroadBandNative broadBandNative;

    /**
     * Private, so the class is used only through its static methods.
     */
    private NativeLoader()
    {
    }

    /**
     * Loads the engine and builds the bridges; later calls do nothing.
     */
    public static synchronized void load()
    {
        // A repeat call returns here. Because load() is synchronized on the class, a caller
        // arriving during the first call waits and then sees loaded as true.
        if (loaded) {
            return;
        }
        // Each attach hands the new bridge to the engine before the next bridge is created, so
        // registration follows the order of these lines.
        registerNative = attach(new RegisterNative());
        configurationNative = new ConfigurationNative();
        unifiedAuthNative = attach(new UnifiedAuthNative());
        nabNative = attach(new NabNative());
        nabOfflineNative = attach(new NabOfflineNative());
        nabstNative = attach(new NabstNative());
        xcapNative = attach(new XCAPNative());
        publicAccountNative = attach(new PublicAccountNative());
        messageNative = attach(new MessageServiceNative());
        groupChatNative = attach(new GroupChatNative());
        telephoneNative = attach(new TelephoneNative());
        clickCallNative = attach(new ClickCallNative());
        presenceNative = attach(new PresenceNative());
        broadBandNative = attach(new BroadBandNative());
        loaded = true;
        SdkLogger.info(TAG, "engine loaded");
    }

    /**
     * Generic over NativeBase so the caller gets back the same concrete type it passed, which it
     * can store in the matching interface field without a cast. The engine receives the object
     * before the caller stores it.
     */
    private static <T extends NativeBase> T attach(T bridge)
    {
        OCXNative.jni_setCallbackObject(bridge);
        return bridge;
    }

    /**
     * Returns null until load() has run; the other getters behave the same way.
     */
    public static IRegisterNative getRegisterNative()
    {
        return registerNative;
    }

    public static IConfigurationNative getConfigurationNative()
    {
        return configurationNative;
    }

    public static IUnifiedAuthNative getUnifiedAuthNative()
    {
        return unifiedAuthNative;
    }

    public static INabNative getNabNative()
    {
        return nabNative;
    }

    public static INabOfflineNative getNabOfflineNative()
    {
        return nabOfflineNative;
    }

    public static INabstNative getNabstNative()
    {
        return nabstNative;
    }

    public static IXCAPNative getXcapNative()
    {
        return xcapNative;
    }

    public static IPublicAccountNative getPublicAccountNative()
    {
        return publicAccountNative;
    }

    public static IMessageServiceNative getMessageNative()
    {
        return messageNative;
    }

    public static IGroupChatNative getGroupChatNative()
    {
        return groupChatNative;
    }

    public static ITelephoneNative getTelephoneNative()
    {
        return telephoneNative;
    }

    public static IClickCallNative getClickCallNative()
    {
        return clickCallNative;
    }

    public static IPresenceNative getPresenceNative()
    {
        return presenceNative;
    }

    public static IBroadBandNative getBroadBandNative()
    {
        return broadBandNative;
    }
}
