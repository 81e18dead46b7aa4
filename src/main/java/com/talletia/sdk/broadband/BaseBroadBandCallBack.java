/*
 * Gives every IBroadBandCallback method an empty body. A listener can extend this class and
 * override only the responses it cares about. Any response it leaves alone is received and
 * ignored.
 */
package com.talletia.sdk.broadband;

import com.talletia.sdk.broadband.info.BroadBandGetDmCfgInfoRsp;
import com.talletia.sdk.broadband.info.BroadBandGetDmCookieRsp;
import com.talletia.sdk.broadband.info.BroadBandQueryAccountRsp;
import com.talletia.sdk.broadband.info.BroadBandSmsCodeReturnRsp;
import com.talletia.sdk.broadband.info.BroadBandVerifyEcopAccountRsp;

public class BaseBroadBandCallBack implements IBroadBandCallback {

	
	/**
	 * These five public int constants hold the values 1 to 5. Nothing in this class reads them,
	 * and no callback method below takes or returns them.
	 */
	public static final int BroadBand_ACCOUT_VERIFICATION = 1;
	public static final int BroadBand_DM_COOKIE = 2;
	public static final int BroadBand_SMSCODERETURN = 3;
	public static final int BroadBand_DM_CONFIGRUATION = 4;
	public static final int BroadBand_QUERY_ACCOUNT = 5;
	@Override
	public void zte_CBBroadBandVerifyECOPAccount(
			BroadBandVerifyEcopAccountRsp broadBandVerifyEcopRsp) {
		
	}

	@Override
	public void zte_CBBroadBandGetDmCookie(BroadBandGetDmCookieRsp broadBandDmCookieRsp) {
		
	}

	@Override
	public void zte_CBBroadBandSmsCodeReturn(BroadBandSmsCodeReturnRsp broadBandSmsCodeRsp) {
		
	}

	@Override
	public void zte_CBBroadBandGetDmCfgInfo(BroadBandGetDmCfgInfoRsp broadBandDmCfgRsp) {
		
	}

	@Override
	public void zte_CBBroadBandQueryAccount(BroadBandQueryAccountRsp broadBandQueryAccountRsp) {
		
	}
}
