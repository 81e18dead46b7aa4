/*
 * Tracks request sessions by generated id and times them out. createSession stores a record that
 * holds its listener weakly, and startSession or startDefaultSession asks TimerManager for a timer
 * with this manager as the callback. When onTimer fires, a live listener that returns true keeps
 * the session. A false result, a cleared listener or an unknown id calls finishSession, which
 * stops the timer and removes the record. Access to the session map is guarded by locking on it.
 */
package com.talletia.iptvclient.common.uiframe;

import com.talletia.androidsdk.common.TimerManager;
import com.talletia.androidsdk.common.util.IdGenerator;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SessionManager implements TimerManager.BroadBandHandlerCallback {
	
	/**
	 * Returning true keeps the session registered after its timer fires; false finishes it.
	 */
	public interface SessionTimeoutListener {
		public boolean onSessionTimeout(String session_id);
	}
	
	public static class SessionState2 {
		
	}

	private class SessionRecord {
		/**
		 * Weak, so a listener that is otherwise unreachable can be collected; onTimer then
		 * finishes the session.
		 */
		public WeakReference<SessionTimeoutListener> listener = null;
		public SessionState2 state = null;
	}
	
	private static SessionManager instance = null;
	
	//<session_id, sessionRecord>
	private Map<String, SessionRecord> sessions = null;
	
	/**
	 * Interval used by startDefaultSession, in TimerManager's units.
	 */
	private int sessionTimeout = 40000;
	
	public SessionManager(){
		sessions = new HashMap<String, SessionRecord>();
	}
	
	/**
	 * Creates the shared instance lazily under the class lock, so concurrent first calls get the
	 * same object.
	 */
	public static SessionManager getInstance() {
		synchronized (SessionManager.class) {
			SessionManager rtn = null;
			if (instance != null) {
				rtn = instance;
			}
			else {
				instance = new SessionManager();
				rtn = instance;
			}
			return rtn;
		}
	}
	
	public boolean isSessionValid(String session_id) {
		boolean rtn = false;
		
		if (StringUtils.isEmpty(session_id)) {
			rtn = false;
		}
		else {
			synchronized (sessions) {
				rtn = sessions.containsKey(session_id);
			}
		}
		
		return rtn;
	}
	
	public String createSession(SessionTimeoutListener l) {
		SessionRecord session = new SessionRecord();
		session.listener = new WeakReference<SessionTimeoutListener>(l);
		session.state = null;
		
		String session_id = IdGenerator.generateId();
		synchronized (sessions) {
			sessions.put(session_id, session);
		}
		Logger.debug("SessionMgr", "createSession strSessionID = " + session_id);
		
		return session_id;
	}
	
	public boolean startDefaultSession(String strSessionID) {
		return startSession(strSessionID, sessionTimeout);
	}
	
	/**
	 * Checks only the arguments; it does not require the id to have been created here before
	 * starting TimerManager's timer for it.
	 */
	public boolean startSession(String strSessionID, int iSessionTimeoutInterval) {
		boolean rtn;
		if (strSessionID == null) {
			Logger.error("SessionMgr", "startSession strSessionID is null.");
			rtn = false;
		}
		else if (iSessionTimeoutInterval <= 0) {
			Logger.error("SessionMgr", "startSession iSessionTimeoutInterval is invalid, " + iSessionTimeoutInterval);
			rtn = false;
		}
		else {
			TimerManager.getInstance().startTimer(strSessionID, iSessionTimeoutInterval, this);
			rtn = true;
		}
		
		return rtn;
	}
	
	public boolean stopSession(String strSessionID) {
		boolean rtn;
		if (strSessionID == null) {
			Logger.error("SessionMgr", "startSession strSessionID is null.");
			rtn = false;
		}
		else {
			TimerManager.getInstance().stopTimer(strSessionID);
			rtn = true;
		}
		
		return rtn;
	}
	
	/**
	 * Returns 1 for an empty id, 0 when a record was removed and 2 when none existed; the timer is
	 * stopped in both of the latter cases.
	 */
	public int finishSession(String strSessionID) {
		int rtn;
		if (StringUtils.isEmpty(strSessionID)) {
			Logger.error("SessionMgr", "finishSession strSessionID is null.");
			rtn = 1;
		}
		else {
		    Logger.debug("SessionMgr", "finishSession strSessionID = " + strSessionID);
			TimerManager.getInstance().stopTimer(strSessionID);
	
			synchronized (sessions) {
				SessionRecord r = sessions.remove(strSessionID);
				if (r != null) {
					rtn = 0;
				}
				else {
					rtn = 2;
				}
			}
		}
		
		return rtn;
	}

	@Override
	public void onTimer(String strSessionID) {
		if (StringUtils.isEmpty(strSessionID)) {
			Logger.error("SessionMgr", "onTimer strSessionID is null");
		}
		else {
			Logger.debug("SessionMgr", "onTimer strSessionID = " + strSessionID);
			SessionRecord r = null;
			// The lock is released before the listener runs, so the listener can call back into
			// this manager, including finishSession.
			synchronized (sessions) {
				r = sessions.get(strSessionID);
			}
			SessionTimeoutListener listener = (r != null && r.listener != null) ? r.listener.get() : null;
			if (listener != null)
			{
				boolean rtn = listener.onSessionTimeout(strSessionID);
				if (!rtn) {
					finishSession(strSessionID);
					Logger.debug("SessionMgr", "onSessionTimeOut is null, strSessionID = " + strSessionID);
				}
			}
			else
			{
				finishSession(strSessionID);
				Logger.debug("SessionMgr", "no need deal, strSessionID = " + strSessionID);
			}
		}
	}
}
