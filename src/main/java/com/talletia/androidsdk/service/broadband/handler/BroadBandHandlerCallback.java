package com.talletia.androidsdk.service.broadband.handler;

import java.util.Map;

/**
 * The answer to a content query: its return code ("0" for success), its description and the
 * content's fields by name.
 */
public interface BroadBandHandlerCallback
{
    void onResult(String retCode, String retDesc, Map<String, Object> returnMap);
}
