/*
 * Turns raw HTTP results into calls on the owning ResponseHandler's callback, passing the return
 * code, the message and the parsed map.
 */
package com.talletia.iptvclient.common;

import com.talletia.androidsdk.common.http.HttpRequest;

import java.util.ArrayList;
import java.util.Map;

class DataCallbackAdapter implements HttpRequest.DataCallback {
	final ResponseHandler	owner;

	DataCallbackAdapter(ResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onDataReturn(String content) {
		ArrayList al = new ArrayList();
		Map<String, Object> ret = ResponseHandler.parseResponse(content, al);
		// When parsing yields null, the callback is invoked as a failure with a null result map.
		if (null != ret) {
			// Unboxing throws NullPointerException if the map has no returncode entry.
			int intReturnCode = (Integer) ret.get("returncode");
			String strErrorMsg = (String) ret.get("errormsg");
			owner.callback.onResult(intReturnCode, strErrorMsg, ret);
		} else {
			owner.callback.onResult(-1, "Unable to parse response", null);
		}
	}

	@Override
	public void onFailReturn(int errorCode, String errorMessage) {
		// Transport failures pass their code and message straight through, with no result map.
		owner.callback.onResult(errorCode, errorMessage, null);
	}
}
