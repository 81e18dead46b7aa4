/*
 * Holds the CREATE TABLE statements that DatabaseHelper embeds as scp_sql elements and runs in
 * onCreate.
 */
package com.talletia.sdk.database;

/**
 * 系统定义的数据库结构
 */
public final class SqlScripts
{

    /*
     * presence表
     */
    public static final String CREATE_TABLE_USERPRESENCE 
        = "create table tb_userpresence(etagid text PRIMARY KEY not null,localtag text )";
    
    /**
     * Uses a text primary key declared NOT NULL, like the other tables.
     */
    public static final String CREATE_TABLE_USERPRESENCE_FLAG 
    		= "create table tb_userpresence_flag(sessionid text PRIMARY KEY not null,flag_1 int,flag_2 int,flag_3 int)";
    
    public static final String CREATE_TABLE_TB_USER 
            = "create table tb_user(accountid text PRIMARY KEY not null,remotetag text,localtag text )";
}
