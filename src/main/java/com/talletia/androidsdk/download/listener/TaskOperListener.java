package com.talletia.androidsdk.download.listener;

/**
 * Told how an operation on download tasks (pause, resume) ended: code, message and task id.
 */
public interface TaskOperListener
{
    void onTaskOperReturn(String code, String message, String taskId);
}
