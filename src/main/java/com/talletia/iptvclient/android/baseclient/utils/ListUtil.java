package com.talletia.iptvclient.android.baseclient.utils;

import java.util.List;

public final class ListUtil {

	/**
	* 判断list是否为空
	* @param data 需处理的列表
	* @return false 该列表内容不为空
	*/
    public static boolean isEmpty(List data) {
        if ((data == null) || (data.isEmpty()))
            return true;
        return false;
    }
}
