package com.talletia.androidsdk.common;

/**
 * A message the SDK hands to the UI frame's handlers, tied to the request session it answers.
 */
public abstract class Message
{
    private final String sessionId;

    protected Message(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public String getSessionId()
    {
        return sessionId;
    }
}
