package com.talletia.androidsdk.common;

/**
 * A request's answer as a message: the request (its code) and the response (its result).
 */
public class MessageData extends Message
{
    private final MessageRequest request;

    private final MessageResponse response;

    public MessageData(String sessionId, MessageRequest request, MessageResponse response)
    {
        super(sessionId);
        this.request = request;
        this.response = response;
    }

    public MessageRequest getRequest()
    {
        return request;
    }

    public MessageResponse getResponse()
    {
        return response;
    }

    public MessageRequest getMsgCode()
    {
        return request;
    }

    public MessageResponse getResult()
    {
        return response;
    }
}
