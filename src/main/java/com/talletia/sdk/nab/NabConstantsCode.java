/*
 * Integer result codes, status values and maximum character counts, all public static constants
 * with no state or methods, so callers compare returned or stored ints against these names.
 */
package com.talletia.sdk.nab;

public class NabConstantsCode
{
    /**
     * RESULT_OK and NABHANDLER_CHECK_SUCCESS are both 0, so either name matches a successful check
     * result.
     */
    public final static int RESULT_OK = 0;
    
    // 返回404码
    public static final int RESULT_NABCHECK_NON = 404;
    
    // ----------------调用成功返回码------------------
    public static final int NABHANDLER_CHECK_SUCCESS = 0;
    
    // ----------------调用失败返回码------------------
    public static final int NABHANDLER_CHECK_FAIL = 1;
    
    /**
     * =======================================================
     * 联系人数据库
     * =======================================================
     */
    
    /**
     * 联系人表操作结果
     */
    public static final int CONTACTHANDLER_ADD_SUCCESS = 0;
    
    /**
     * Codes come in success/fail pairs with the fail value one above its success value, for
     * example update success 2 and update fail 3. The profile group below reuses the same 0 to 7
     * numbers, so an int alone cannot tell a contact result from a profile result.
     */
    public static final int CONTACTHANDLER_ADD_FAIL = 1;
    
    public static final int CONTACTHANDLER_UPDATE_SUCCESS = 2;
    
    public static final int CONTACTHANDLER_UPDATE_FAIL = 3;
    
    public static final int CONTACTHANDLER_DELETE_SUCCESS = 4;
    
    public static final int CONTACTHANDLER_DELETE_FAIL = 5;
    
    public static final int CONTACTHANDLER_QUERY_SUCCESS = 6;
    
    public static final int CONTACTHANDLER_QUERY_FAIL = 7;
    
    /**
     * Search codes 8 and 9 exist only for contacts; the profile group stops at query 7.
     */
    public static final int CONTACTHANDLER_SEARCH_SUCCESS = 8;
    
    public static final int CONTACTHANDLER_SEARCH_FAIL = 9;
    
    /**
     * =======================================================
     * 用户数据库
     * =======================================================
     */
    
    public static final int PROFILEHANDLER_ADD_SUCCESS = 0;
    
    /**
     * Same numbering as the contact codes: ADD 0/1, UPDATE 2/3, DELETE 4/5, QUERY 6/7.
     */
    public static final int PROFILEHANDLER_ADD_FAIL = 1;
    
    public static final int PROFILEHANDLER_UPDATE_SUCCESS = 2;
    
    public static final int PROFILEHANDLER_UPDATE_FAIL = 3;
    
    public static final int PROFILEHANDLER_DELETE_SUCCESS = 4;
    
    public static final int PROFILEHANDLER_DELETE_FAIL = 5;
    
    public static final int PROFILEHANDLER_QUERY_SUCCESS = 6;
    
    public static final int PROFILEHANDLER_QUERY_FAIL = 7;
    
    /**
     * =======================================================
     * 联系人状态
     * =======================================================
     */
    public static final int CONTACT_RCS_FLAG_YES = 1;
    
    /**
     * Each _UPDATE status is its base status plus 1 (NO 0 to NO_UPDATE 1, EXISTS 2 to
     * EXISTS_UPDATE 3); CONTACT_RCS_FLAG_YES is a separate flag whose value 1 coincides with
     * LOCAL_STATUS_NO_UPDATE.
     */
    public static final int LOCAL_STATUS_NO = 0;
    
    public static final int LOCAL_STATUS_NO_UPDATE = 1;
    
    public static final int LOCAL_STATUS_EXISTS = 2;
    
    public static final int LOCAL_STATUS_EXISTS_UPDATE = 3;
    
    /**
     * =======================================================
     * nab离线模式
     * =======================================================
     */
    
    public static final int NABOFFLINEHANDLER_CHECK_RESP = 10;
    
    /**
     * Offline response codes start at 10, so they never collide with the 0 to 9 handler codes
     * above.
     */
    public static final int NABOFFLINEHANDLER_ADD_RESP = 11;
    
    public static final int NABOFFLINEHANDLER_QUERY_RESP = 12;
    
    public static final int NABOFFLINEHANDLER_DELETE_RESP = 13;
    
    /**
     * From here on the constants are maximum character counts per field; nothing in this class
     * enforces them.
     */
    public static final int MARKNAME_CHAR_MAXLENGTH = 60;
    
    public static final int ACOUNTID_CHAR_MAXLENGTH = 100;
    
    public static final int FRIENDACOUNT_CHAR_MAXLENGTH = 100;
    
    public static final int LOCALACOUNT_CHAR_MAXLENGTH = 100;
    
    public static final int URL_CHAR_MAXLENGTH = 100;
    
    public static final int FAMILYNAME_CHAR_MAXLENGTH = 100;
    
    public static final int FIRSTNAME_CHAR_MAXLENGTH = 30;
    
    public static final int ADDR_CHAR_MAXLENGTH = 180;
    
    public static final int BIRTHDAY_CHAR_MAXLENGTH = 12;
    
    public static final int OFFICEADDR_CHAR_MAXLENGTH = 180;
    
    public static final int TEL_CHAR_MAXLENGTH = 30;
    
    public static final int OFFICETEL_CHAR_MAXLENGTH = 30;
    
    public static final int POSITION_CHAR_MAXLENGTH = 60;
    
    public static final int COMPANY_CHAR_MAXLENGTH = 90;
    
    public static final int SIGNATURE_CHAR_MAXLENGTH = 90;
    
    public static final int EMAIL_CHAR_MAXLENGTH = 50;
    
    public static final int AREA_CHAR_MAXLENGTH = 10;
    
    public static final int FILEPATH_CHAR_MAXLENGTH = 100;
}
