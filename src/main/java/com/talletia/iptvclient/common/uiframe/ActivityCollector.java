package com.talletia.iptvclient.common.uiframe;

import android.app.Activity;
import android.app.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (and the heartbeat service), the login status and the app status.
 * Login status: 0 none, 1 logging in, 2 logged in, 5 logged in as guest. Status 3 and 4 ask
 * MsgService to end the process on logout (4 always, 3 when no activity is shown).
 */
public class ActivityCollector
{
    private static final ActivityCollector INSTANCE = new ActivityCollector();

    private final List<Activity> activities = new ArrayList<Activity>();

    private final List<Service> services = new ArrayList<Service>();

    private volatile int loginStatus = 0;

    private volatile int status = 0;

    /** 1 phone, 2 tablet. */
    private volatile int deviceType = 1;

    public static ActivityCollector getInstance()
    {
        return INSTANCE;
    }

    /** The activity added last that is not finishing, or null. */
    public static Activity getCurrent()
    {
        synchronized (INSTANCE)
        {
            for (int i = INSTANCE.activities.size() - 1; i >= 0; i--)
            {
                Activity a = INSTANCE.activities.get(i);
                if (!a.isFinishing())
                {
                    return a;
                }
            }
            return null;
        }
    }

    public synchronized void addActivity(Activity activity)
    {
        if (activity != null && !activities.contains(activity))
        {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity)
    {
        activities.remove(activity);
    }

    public synchronized void add(Service service)
    {
        if (service != null && !services.contains(service))
        {
            services.add(service);
        }
    }

    /**
     * Finishes every activity but the first keep ones (0: all). With none kept the app starts
     * over, its login too: the login status goes back to 0.
     */
    public synchronized void finishActivities(int keep)
    {
        for (int i = activities.size() - 1; i >= keep && i >= 0; i--)
        {
            activities.get(i).finish();
            activities.remove(i);
        }
        if (keep == 0)
        {
            loginStatus = 0;
        }
    }

    public synchronized void finishAll(int keep)
    {
        finishActivities(keep);
        for (Service s : services)
        {
            s.stopSelf();
        }
        services.clear();
    }

    public int getLoginStatus()
    {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus)
    {
        this.loginStatus = loginStatus;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }
}
