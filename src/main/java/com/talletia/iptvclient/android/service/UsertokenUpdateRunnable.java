package com.talletia.iptvclient.android.service;

/**
 * Lets the token update be posted or scheduled to run later.
 */
class UsertokenUpdateRunnable
        implements Runnable
{
    final UpdateUsertokenService service;

    UsertokenUpdateRunnable(UpdateUsertokenService paramUpdateUsertokenService)
    {
        service = paramUpdateUsertokenService;
    }

    public void run()
    {
        service.updateUsertoken();
    }
}
