/*
 * Holds the state of one group chat: its ids, subject, chairman, a raw status code, a participant
 * set and a message map. Participants are matched by contact id, ignoring case: updates copy
 * fields into matching entries or insert the new one, and removals drop every match. Whether a
 * number is the local user is decided against the account name read from CacheUtil. clear()
 * empties both collections but keeps the scalar fields.
 */
package com.talletia.sdk.groupchat;

import com.talletia.sdk.enumclass.LiveStatusEnum;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.groupchat.ParticipantInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 会议聊天信息
 */
public class GroupChat implements IGroupChat
{
    /** 类名 */
    private static final String TAG = GroupChat.class.getName();

    /** 会议主题 */
    private String subject;

    /** 固定聊天帐号 */
    private String chatId;

    /** 会议ID */
    private String sessionId;

    /** 呼叫ID */
    private int callId;

    /** 多人聊天主持人 */
    private String chairman;

    /** 中文显示名称 */
    private String displayname;

    /** 英文显示名称 */
    private String displaynameEn;

    /** 会议聊天的状态 */
    private int stat;

    /** 参会者集合 */
    Set<ParticipantInfo> participantSets = new HashSet<ParticipantInfo>();

    /** 消息集合 */
    Map<String, Object> messageMap = new HashMap<String, Object>();

    /**
     * 资源释放
     */
    public void clear()
    {
        SdkLogger.info(TAG, " clear Groupchat memory chatId:" + chatId);
        // Only the collections are emptied, so chatId, subject and the other fields still identify
        // the chat afterwards.
        participantSets.clear();
        messageMap.clear();
    }

    public int getCallId()
    {
        return callId;
    }

    /**
     * 获取会议聊天主持者信息
     * @return 会议聊天主持者号码
     */
    @Override
    public String getChairman()
    {
        return chairman;
    }

    /**
     * 获取会议聊天ID
     * @return 会议聊天ID号码
     */
    @Override
    public String getChatId()
    {
        return chatId;
    }

    public String getDisplayname()
    {
        return displayname;
    }

    public String getDisplaynameEn()
    {
        return displaynameEn;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    @Override
    public LiveStatusEnum getState()
    {
        // stat is kept as the raw int given to setStat and converted on every call, so the enum
        // mapping is applied at read time rather than when the value is stored.
        return LiveStatusEnum.init(this.stat);
    }

    /**
     * 获取会议主题
     * @return 会议主题字符串
     */
    @Override
    public String getSubject()
    {
        return subject;
    }

    /**
     * 获取本地缓存中的sip账号
     * @return 本地sip账号号码
     */
    public String getUserNameFromIni()
    {
        String userName = null;
        try
        {
            // The catch block does nothing: if the lookup throws, null is returned; if normalizing
            // throws, the cached value is returned unnormalized.
            userName = CacheUtil.get("UserName");
            userName = StringUtils.normalizeNumber(userName);

            SdkLogger.info(TAG, "getUserNameFromIni:" + userName);
        }
        catch (Exception e)
        {
        }
        return userName;
    }

    /**
     * 判断是否自己本地的sip号码
     * @param displayName 号码
     * @return true/false
     */
    public boolean isMySelf(String displayName)
    {
        boolean ret = false;
        // The cache is read again on every call, so a changed account name takes effect at once.
        String strSipName = getUserNameFromIni();
        // This is an exact test: only a displayName equal to the local number counts as self.
        if ((null != displayName) && (null != strSipName) && strSipName.equals(displayName))
        {
            ret = true;
        }
        SdkLogger.info(TAG, "GroupChat checking " + displayName + " isMySelf from sip" + strSipName + ",result:" + ret);
        return ret;
    }

    /**
     * 删除会议成员
     * @param participantInfo 成员信息
     * @return true/false
     */
    public boolean localParticipantRemove(ParticipantInfo participantInfo)
    {
        // Matches are gathered first and removed after the loop, since removing from
        // participantSets inside the for-each would throw ConcurrentModificationException. A null
        // contact id in the argument makes the call throw NullPointerException. The method returns
        // true if at least one entry was dropped.
        Set<ParticipantInfo> tempSet = new HashSet<ParticipantInfo>();
        boolean ret = false;
        for (ParticipantInfo info : participantSets)
        {
            if (participantInfo.getContactId().equalsIgnoreCase(info.getContactId()))
            {
                tempSet.add(info);
                ret = true;
            }
        }

        participantSets.removeAll(tempSet);
        return ret;
    }

    /**
     * 通过号码删除会议成员
     * @param participantId 号码
     * @return true/false
     */
    public boolean localParticipantRemove(String participantId)
    {
        // A temporary ParticipantInfo that carries only the id lets this overload reuse the
        // matching logic above.
        ParticipantInfo participantInfo = new ParticipantInfo();
        participantInfo.setContactId(participantId);
        return localParticipantRemove(participantInfo);
    }

    /**
     * 更新会议成员信息
     * @param participantInfo 成员信息
     * @return true/false
     */
    public boolean localParticipantUpdate(ParticipantInfo participantInfo)
    {
        // Returns true when existing entries were updated and false when the argument was
        // inserted. Example: with "abc" in the set, updating "ABC" copies name, role and state
        // into it and returns true; updating "xyz" adds the caller's object itself and returns
        // false.
        boolean ret = false;
        for (ParticipantInfo info : participantSets)
        {
            if (participantInfo.getContactId().equalsIgnoreCase(info.getContactId()))
            {
                info.setContactName(participantInfo.getContactName());
                info.setRoletype(participantInfo.getRoletype());
                info.setState(participantInfo.getState());
                ret = true;
            }
        }

        if (!ret)
        {
            participantSets.add(participantInfo);
        }

        return ret;
    }

    public void setCallId(int callId)
    {
        this.callId = callId;
    }

    public void setChairman(String chairman)
    {
        // The chairman is normalized when stored, so getChairman returns the same form as
        // getUserNameFromIni.
        this.chairman = StringUtils.normalizeNumber(chairman);
    }

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public void setDisplayname(String displayname)
    {
        this.displayname = displayname;
    }

    public void setDisplaynameEn(String displaynameEn)
    {
        this.displaynameEn = displaynameEn;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public void setStat(int stat)
    {
        this.stat = stat;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }
}
