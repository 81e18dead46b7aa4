/*
 * Wraps loginManager.resumeLogin() in a Runnable, so the resume can be posted or scheduled like
 * any other task.
 */
package com.talletia.iptvclient.android;

class ResumeRunnable implements Runnable {

    final LoginManager loginManager;

    ResumeRunnable(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void run() {
        loginManager.resumeLogin();
    }
}
