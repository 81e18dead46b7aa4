/*
 * Defines the int message codes that MessageDispatcher switches on, plus the result codes and the
 * byte values for operation type, inner or outer operation, and etag-sync action. NOTIFY_ETAG sits
 * alone at 0, and every other message code lies in 0x0001xxxx. The result constants and the byte
 * groups reuse small numbers, so their meaning comes from the field they are compared with.
 */
package com.talletia.sdk.nabst;

public class NabstConstantsCode {
    /*
     * 服务模块通知类消息码
     */
    public static final int NOTIFY_ETAG = 0x00000000;    // eTag同步通知

    /*
     * 接口类消息码
     */
    public static final int GET_DIRECTORY = 0x00010001; // 获取版本号请求和响应

    /**
     * NOTIFY_ETAG is 0, so this evaluates to 0x00010002. The sum is still a compile-time constant
     * and works as a switch label, but changing NOTIFY_ETAG would shift every code written this
     * way.
     */
    public static final int COMPARE_DIRECTORY = NOTIFY_ETAG + 0x00010002; // 比较版本号请求和响应

    /*
     * 应用设置类接口
     */
    public static final int ADD_USERPREF = 0x00010003;
    public static final int LOAD_USERPREF = 0x00010004;
    public static final int DELETE_USERPREF = 0x00010005;
    
    /**
     * Settings codes run from 0x00010006 to 0x0001000e in steps of one. A new one fits only at
     * 0x0001000f, because contact codes start at 0x00010010.
     */
    public static final int USER_CALL_SET    = 0x00010006; // 呼叫设置
    public static final int USER_CONT_SET    = 0x00010007; // 联系人设置
    public static final int USER_DND_SET     = 0x00010008; // 即时消息免打扰设置
    public static final int USER_NOTIFY_SET  = 0x00010009; // 即时消息通知设置
    public static final int USER_PLAYMOD_SET = 0x0001000a; // 即时消息播放模式设置
    public static final int USER_REMIN_SET   = 0x0001000b; // 即时消息提醒设置
    public static final int USER_EXTEND_SET  = 0x0001000c; // 扩展设置操作
    public static final int USER_GROUP_SET   = 0x0001000d; // 群组免打扰设置
    public static final int USER_SING_SET    = 0x0001000e; // 单聊免打扰设置
    
    /*
     * 联系人类接口
     */
    public static final int CONTACT_ADD              = NOTIFY_ETAG + 0x00010010; // 增加联系人请求和响应
    public static final int LOAD_CONTACT             = NOTIFY_ETAG + 0x00010011; // 获取联系人请求和响应
    public static final int DELETE_CONTACT           = NOTIFY_ETAG + 0x00010012; // 删除联系人请求和响应
    public static final int UPLOAD_CONTACT_NOTE      = NOTIFY_ETAG + 0x00010013; // 上传联系人备注信息
    public static final int UPLOAD_CONTACT_ORGNAME   = NOTIFY_ETAG + 0x00010014; // 上传联系人组织名称信息
    public static final int UPLOAD_CONTACT_NAME      = NOTIFY_ETAG + 0x00010015; // 上传联系人名称信息
    public static final int UPLOAD_CONTACT_COMM      = NOTIFY_ETAG + 0x00010016; // 上传联系人通讯地址信息
    public static final int UPLOAD_CONTACT_ADDRESS   = NOTIFY_ETAG + 0x00010017; // 上传联系人地址信息
    public static final int UPLOAD_CONTACT_GROUP     = NOTIFY_ETAG + 0x00010018; // 上传联系人分组信息
    public static final int UPLOAD_CONTACT_BIRTHDAY  = NOTIFY_ETAG + 0x00010019; // 上传联系人生日信息
    /**
     * This jumps to 0x00010021, leaving 0x0001001a through 0x00010020 unused, so the contact codes
     * do not form one contiguous range.
     */
    public static final int CONTACT_UPLOAD           = NOTIFY_ETAG + 0x00010021; // 上传联系人请求和响应
    
    /*
     * 请求结果
     */

    public static final int RESULT_SUCCESS            = 0x00000000;   // 成功(通用)
    /**
     * As a Java int this value is -1, the only negative result code here.
     */
    public static final int RESULT_FAILED             = 0xFFFFFFFF;   // 失败(通用)
    public static final int RESULT_UNCHANGED_SUCCESS  = 0x00000001;   // 未改变成功，即ETAG相等时，数据为空
    /**
     * This has the same value as RESULT_SUCCESS, so a result of 0 matches both names. The two
     * cannot both appear as case labels in one switch.
     */
    public static final int RESULT_CHANGED_SUCCESS    = 0x00000000;   // 改变成功，ETAG不等时，存储返回的数据
                                                                      
    /**
     * ETAG_FAILED (2) and OTHER_FAILED (3) are positive. A test such as result < 0 catches only
     * RESULT_FAILED.
     */
    public static final int RESULT_ETAG_FAILED        = 0x00000002;   // ETAG检测失败(通用),走慢同步流程
    public static final int RESULT_OTHER_FAILED       = 0x00000003;   // 其他原因导致的失败(通用)
                                                                      
    /**
     * Type values 0 to 3 overlap numerically with the IS_*_OPER and ACTION values below. The same
     * byte can mean different things depending on which field holds it.
     */
    public static final byte TYPE_DEFULT              = 0x00;   // 关系设置类型
    public static final byte TYPE_ADD                 = 0x01;   // 添加
    public static final byte TYPE_CHANGED             = 0x02;   // 修改
    public static final byte TYPE_DELETE             = 0x03;   // 删除
    
    
    /**等同步相关**/
    public static final byte IS_INNER_OPER            = 0x01;   // 内部操作
    public static final byte IS_OUTER_OPER            = 0x00;   // 外部操作
                                                                      
    /**
     * Action values start at 1, so 0 is not a defined etag-sync action.
     */
    public static final byte ACTION_INIT              = 0x01;   // 本地数据初始化时，eTag同步通知接口的action
    public static final byte ACTION_SYNC              = 0x02;   // 本地数据和服务器data需要同步时，eTag同步通知接口的action
    public static final byte ACTION_GETCONTACT        = 0x03;   // 本地增量更新数据mark修改，eTag同步通知接口的action
                                                                      
}
