/*
 * Scroll listener that pages the prevue queries for the channel list. onScroll keeps queryOffset
 * at the page that holds the last visible row. When scrolling stops, if that page has a
 * queriedFlags entry that is still false and no query is pending, the listener joins that page's
 * channel codes with commas. It then passes them, with the page index, to queryChannelStatus.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.AbsListView;

import com.talletia.androidsdk.log.Logger;

class TvChannelsScrollListener implements AbsListView.OnScrollListener {

    final TvChannelsFragment fragment;

    TvChannelsScrollListener(TvChannelsFragment tvChannelsFragment) {
        fragment = tvChannelsFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.info("TvChannelsFragment", "lvChannels onScrollStateChanged : " + scrollState);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            Logger.info("TvChannelsFragment", "channelCodeList.size() is : " + fragment.channelCodes.size());
            //判断当前position已经查询过，不在重复进行查询
            if(fragment.queriedFlags.size() > fragment.queryOffset && !fragment.queriedFlags.get(fragment.queryOffset) && 
                    !fragment.queryPending){
                //如果查询结果pageSize条数不大于总频道数，则需要单独处理下
                String channelcodes = "";
                // This branch is taken when the list ends within this page. Example: 25 codes,
                // pageSize 10 and queryOffset 2 give 25 <= 30, so codes 20 to 24 are taken.
                if(fragment.channelCodes.size() > 0 && fragment.channelCodes.size() <= fragment.queryOffset * fragment.pageSize + fragment.pageSize){
                    for (int i = fragment.pageSize * fragment.queryOffset; i < fragment.channelCodes.size(); i++) {
                        channelcodes += fragment.channelCodes.get(i) + ",";                    
                    }
                }else{
                    // A full page: queryOffset 1 with pageSize 10 takes codes 10 to 19.
                    for (int i = fragment.pageSize * fragment.queryOffset; i < fragment.queryOffset * fragment.pageSize + fragment.pageSize; i++) {
                        channelcodes += fragment.channelCodes.get(i) + ",";                    
                    }  
                }
                // The string is empty when the page starts past the last code, for example with 10
                // codes, pageSize 10 and queryOffset 1.
                if (channelcodes.length() <= 0) {
                    Logger.warn("TvChannelsFragment", "channelcodes is empty ");
                } else {
                    //去除字节串结尾的逗号
                    channelcodes = channelcodes.substring(0, channelcodes.length() - 1);
                    Logger.info("TvChannelsFragment", "channelcodes is : " + channelcodes);
                    
                    fragment.queryChannelStatus(channelcodes, fragment.queryOffset);
                }                
            }            
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //获得当前可见位置，设置当前查询页码
        fragment.queryOffset = (firstVisibleItem + visibleItemCount - 1)/fragment.pageSize;
        Logger.info("TvChannelsFragment", "lvChannels onScroll,  firstVisibleItem: " + firstVisibleItem 
                + ", visibleItemCount" + visibleItemCount + ", index" + fragment.queryOffset);
    }
}
