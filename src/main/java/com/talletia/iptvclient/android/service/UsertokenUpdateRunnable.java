/*
 * Adapts UpdateUsertokenService to Runnable: run simply calls updateUsertoken on the service it
 * was built with.
 */
package com.talletia.iptvclient.android.service;

class UsertokenUpdateRunnable
        implements Runnable
{
    final UpdateUsertokenService service;

    UsertokenUpdateRunnable(UpdateUsertokenService tokenService)
    {
        service = tokenService;
    }

    public void run()
    {
        service.updateUsertoken();
    }
}
