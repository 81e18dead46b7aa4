/*
 * Routes Android Handler messages to NabStandardService by the code in msg.what, with one
 * NabstConstantsCode value per service handler method. The whole Message is passed along, so each
 * service method reads its own payload. The dispatcher holds no state beyond the service reference
 * and returns false for every message.
 */
package com.talletia.sdk.nabst;

import android.os.Handler;
import android.os.Message;

final class MessageDispatcher implements Handler.Callback
{
    /**
     * Set once in the constructor, and every recognised code delegates to it. If it were null, any
     * known message would throw NullPointerException, while unknown codes would not touch it.
     */
    final NabStandardService service;

    MessageDispatcher(final NabStandardService temp)
	{
    	service = temp;
	}
    
	@Override
	public boolean handleMessage(Message msg)
	{
		// These case labels compile because every NabstConstantsCode value used is a compile-time
		// constant and all are distinct. NOTIFY_ETAG is 0, so a Message whose what was left at its
		// default 0 goes to handlerLocalEtagSynNotify.
		switch (msg.what)
		{
		//disposed java_NabstGetDirectory,
		case NabstConstantsCode.GET_DIRECTORY:
			service.handlerGetDirectory(msg);
			break;
		case NabstConstantsCode.COMPARE_DIRECTORY:
			service.handlerCompareDirectory(msg);
			break;
		case NabstConstantsCode.ADD_USERPREF:
			service.handlerAddUserPref(msg);
			break;
		case NabstConstantsCode.LOAD_USERPREF:
			service.handlerLoadUserPref(msg);
			break;
		case NabstConstantsCode.DELETE_USERPREF:
			service.handlerDeleteUserPref(msg);
			break;
		case NabstConstantsCode.USER_CALL_SET:
			service.handlerUpLoadUserCallingSetting(msg);
			break;
		case NabstConstantsCode.USER_CONT_SET:
			service.handlerUpLoadUserContactsSetting(msg);
			break;
		case NabstConstantsCode.USER_DND_SET:
			service.handlerUpLoadUserMsgDndSetting(msg);
			break;
		case NabstConstantsCode.USER_NOTIFY_SET:
			service.handlerUpLoadUserMsgNotifySetting(msg);
			break;
		case NabstConstantsCode.USER_PLAYMOD_SET:
			service.handlerUpLoadUserMsgPlayModSetting(msg);
			break;
		case NabstConstantsCode.USER_REMIN_SET:
			service.handlerUpLoadUserMsgReminSetting(msg);
			break;
		case NabstConstantsCode.USER_EXTEND_SET:
			service.handlerUpLoadUserExtendSetting(msg);
			break;
		case NabstConstantsCode.USER_GROUP_SET:
			service.handlerGroupMsgDndListOperation(msg);
			break;
		case NabstConstantsCode.USER_SING_SET:
			service.handlerSingMsgDndListOperation(msg);
			break;
		case NabstConstantsCode.CONTACT_ADD:
			service.handlerAddContact(msg);
			break;
		case NabstConstantsCode.LOAD_CONTACT:
			service.handlerLoadContact(msg);
			break;
		case NabstConstantsCode.DELETE_CONTACT:
			service.handlerDeleteContact(msg);
			break;
		case NabstConstantsCode.UPLOAD_CONTACT_NOTE:
			service.handlerUpLoadContactNote(msg);
			break;
		case NabstConstantsCode.UPLOAD_CONTACT_ORGNAME:
			service.handlerUpLoadContactOrgName(msg);
			break;
		case NabstConstantsCode.UPLOAD_CONTACT_NAME:
			service.handlerUpLoadContactName(msg);
			break;
		case NabstConstantsCode.UPLOAD_CONTACT_COMM:
			service.handlerUpLoadContactCommAddr(msg);
			break;
		case NabstConstantsCode.UPLOAD_CONTACT_ADDRESS:
			service.handlerUpLoadContactAddress(msg);
			break;
		case NabstConstantsCode.UPLOAD_CONTACT_GROUP:
			service.handlerUpLoadContactGroupInfo(msg);
			break;
		case NabstConstantsCode.UPLOAD_CONTACT_BIRTHDAY:
			service.handlerUpLoadContactBirthday(msg);
			break;
		case NabstConstantsCode.CONTACT_UPLOAD:
			service.handlerUpLoadContact(msg);
			break;
		case NabstConstantsCode.NOTIFY_ETAG:
			service.handlerLocalEtagSynNotify(msg);
			break;
		
			
		// Codes not listed above are dropped without any call to the service.
		default:
			break;
		}
		// Returning false makes Android's Handler also call its own handleMessage. ServiceHandler
		// does not override it, so that second call does nothing.
		return false;
	}

}
