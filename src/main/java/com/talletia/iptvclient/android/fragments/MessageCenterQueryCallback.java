/*
 * Receives the result of a lookup started from the message center and turns it into navigation. On
 * success it reads content type, program code and column code from the returned map. Depending on
 * the type, it either posts a FragmentEvent on the default EventBus carrying a movie, series or TV
 * detail fragment, or starts TVOD playback through the message center fragment. On failure it
 * builds an error text from the request parameters kept in this object and hands it to
 * ErrorReporter.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.broadband.handler.BroadBandHandlerCallback;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem2;
import com.talletia.iptvclient.android.baseclient.constants.BundleKeys;
import com.talletia.iptvclient.android.baseclient.epg.ErrorReporter;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.account.LoginPromptHelper;

class MessageCenterQueryCallback implements BroadBandHandlerCallback
{
    /**
     * Request parameters. They are read only by the failure report, which names what was queried;
     * the success branch uses values from the reply instead.
     */
    final MessageCenterFragment fragment;
    final String contentType;
    final String teleCode;
    final String columnCode;

    MessageCenterQueryCallback(MessageCenterFragment fragment, String contentType, String teleCode, String columnCode)
    {
        this.fragment = fragment;
        this.contentType = contentType;
        this.teleCode = teleCode;
        this.columnCode = columnCode;
    }

    @Override
    public void onResult(String retCode, String retDesc, Map<String, Object> returnMap)
    {
        // Only the exact code 0 counts as success; a null, empty or any other code goes to the
        // error report.
        if(!TextUtils.isEmpty(retCode) && retCode.equals("0"))
        {    
            Logger.debug(fragment.tag, "return map=" + returnMap.toString());
            // These locals shadow the contentType and columnCode fields, so inside this branch
            // those names mean the reply values, not the request values.
            String contentType = (String) returnMap.get("contenttype");
            String contentCode = (String) returnMap.get("contentcode");
            String columnCode = (String) returnMap.get("columncode");
            String programCode = (String) returnMap.get("programcode");
            Logger.debug(fragment.tag, "contenttype=" + contentType + ",contentcode" + contentCode + ",columncode" + columnCode + ",programcode=" + programCode);
            
            // Every branch needs a non-empty programcode. A known type without one, or an
            // unrecognised type, does nothing and shows no message.
            if(MessageCenterFragment.CONTENT_MOVIE.equals(contentType))
            {
            	if(!TextUtils.isEmpty(programCode))
            	{
               Logger.debug(fragment.tag,"skiptoMovieDetilFragment");
            	    DetilMovieFragment movieFragment = DetilMovieFragment.newInstance(programCode);
                    FragmentEvent event = new FragmentEvent();
                    event.setFragment(movieFragment);
                    EventBus.getDefault().post(event);
            	}
            }else if(MessageCenterFragment.CONTENT_SERIES.equals(contentType))
            {
            	// Series detail needs both codes; for example, a programcode with an empty
            	// columncode posts nothing.
            	if(!TextUtils.isEmpty(programCode) && !TextUtils.isEmpty(columnCode))
            	{
            	    Logger.debug(fragment.tag,"skiptoSeriesDetilFragment");
            		// From here to the end of this block, fragment names the new
            		// DetailSeriesFragment rather than the message center field; the log call just
            		// above still used the field.
            		DetailSeriesFragment fragment = new DetailSeriesFragment();   
            		Bundle args = new Bundle();  
            		args.putString("programcode", programCode);  
            		args.putString("columncode", columnCode);    	
            		fragment.setArguments(args);
                    FragmentEvent event = new FragmentEvent();
                    event.setFragment(fragment);
                    EventBus.getDefault().post(event);
            	}
            }else if(MessageCenterFragment.CONTENT_TV.equals(contentType))
            {
            	if(!TextUtils.isEmpty(programCode))
            	{
            	    Logger.debug(fragment.tag,"skiptoTVDetilFragment");
                    DetilTvFragment tvFragment = new DetilTvFragment();
                    Bundle args = new Bundle();
                    args.putString(BundleKeys.PROGRAM_CODE, programCode);
                    tvFragment.setArguments(args);
                    FragmentEvent event = new FragmentEvent();
                    event.setFragment(tvFragment);
                    EventBus.getDefault().post(event);
            	}
            }else if(MessageCenterFragment.CONTENT_TVOD.equals(contentType)){
            	if(!TextUtils.isEmpty(programCode))
            	{
            	    // The program code travels in the item's thumbnail field, and this item is
            	    // what playTvod receives.
            	    ProgramItem2 programItem2 = new ProgramItem2();
            	    programItem2.setThumbnail(programCode);
					// A logged-in user gets the progress dialog, if one exists, before playback
					// starts. Otherwise only a login prompt appears and nothing plays.
					if (fragment.accountManager.isLoggedIn()) {
						if (fragment.progressDialog != null) {
							fragment.progressDialog.show();
						}
						Logger.debug(fragment.tag,"playTvod");
						fragment.playTvod(programItem2);
					} else {
						LoginPromptHelper.showLoginConfirm(fragment.context,false);
			    	}
            	}
            }
        } else {
            // Built from the request values held in the fields, not from the reply.
            String strErrorMsg = " [" + "service_error" + "]" + " queryInnerCode by contenttype=" + contentType
                    + ",telecode=" + teleCode + ",columncode=" + columnCode + "is faild  returncode:" + retCode
                    + ",errormsg:" + retDesc;

            ErrorReporter.getInstance().report(String.valueOf(retCode), strErrorMsg);
        }
    }
}
