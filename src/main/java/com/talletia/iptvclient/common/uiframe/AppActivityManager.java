/*
 * Keeps one process-wide manager that tracks BaseActivityGroup objects through weak references, so
 * being registered does not keep a group from being garbage-collected. getInstance builds the
 * single instance on first use under the class lock. registerGroup and unregisterGroup each lock
 * the reference list itself, so they can be called from different threads. Registering the same
 * group twice leaves one entry.
 */
package com.talletia.iptvclient.common.uiframe;

import android.app.ActivityGroup;
import android.app.Service;

import com.talletia.androidsdk.common.TimedObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用的Activity管理器<br>
 * 单实例对象
 * 
 */
public class AppActivityManager extends TimedObject {

    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static AppActivityManager instance = null;

    /** 所有BaseActivityGroup对象列表 */
    private List<WeakReference<BaseActivityGroup>> activityGroupRefs = null;

    /** 所有服务列表 */
    private List<Service> services = null;

    /** 当前实例化的ActivityGroup */
    private static ActivityGroup currentGroup = null;

    // 标记是否已初始化
    private boolean initialized = false;

    /** 私有构造函数 */
    private AppActivityManager() {

        // Both lists exist before init runs, so no member ever sees them null.
        activityGroupRefs = new ArrayList<WeakReference<BaseActivityGroup>>();
        services = new ArrayList<Service>();
        init();

    }

    /**
     * 获取AppActivityManager对象实例
     * 
     * @return AppActivityManager
     */
    public static AppActivityManager getInstance() {

        // The check and the creation run together under the class lock, so two threads racing on
        // first use get the same object.
        synchronized (AppActivityManager.class) {

            if (instance != null)
                return instance;
            instance = new AppActivityManager();
            return instance;
        }
    }

    /** 注册BaseActivityGroup对象 */
    public void registerGroup(BaseActivityGroup g) {

        if (g == null)
            return;

        boolean exists = false;
        // Matches by identity (==), not equals, and keeps scanning after a hit. References whose
        // group was collected return null and never match.
        synchronized (activityGroupRefs) {

            /* 判断是否已存在 */
            for (WeakReference<BaseActivityGroup> ref : activityGroupRefs)
                exists = ref.get() == g ? true : exists;

            if (!exists) {
                activityGroupRefs.add(new WeakReference<BaseActivityGroup>(g));
            }
        }
    }

    /** 注销BaseActivityGroup对象 */
    public void unregisterGroup(BaseActivityGroup g) {

        if (g == null)
            return;

        synchronized (activityGroupRefs) {

            int size = activityGroupRefs.size();
            // Only the first matching entry is removed. The loop uses a cached size, so the break
            // right after remove keeps it from reading past the list's new end.
            for (int i = 0; i < size; i++) {

                WeakReference<BaseActivityGroup> ref = activityGroupRefs.get(i);
                if (ref != null && ref.get() == g) {
                    activityGroupRefs.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * 初始化，只执行一次。
     */
    public void init() {

        // The flag turns repeat calls into no-ops, whether they come from the constructor or from
        // outside.
        if (initialized)
            return;
        initialized = true;
    }
}
