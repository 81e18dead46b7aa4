/*
 * Gives each SearchType a fixed case number, indexed by ordinal: VOD 1, TVOD 2 and LIVE 3.
 */
package com.talletia.iptvclient.android.fragments;

class SearchTypeSwitchMap {
    /**
     * The array is sized to the enum's values, so any slot not assigned below stays 0.
     */
    static final int[] $SwitchMap$com$zte$iptvclient$android$fragments$SearchFragmentNew$SearchType = new int[SearchFragmentNew.SearchType.values().length];

    static {
        // Each assignment catches NoSuchFieldError, so a constant missing at run time leaves its
        // slot 0 instead of failing class initialisation.
        try {
            $SwitchMap$com$zte$iptvclient$android$fragments$SearchFragmentNew$SearchType[SearchFragmentNew.SearchType.VOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zte$iptvclient$android$fragments$SearchFragmentNew$SearchType[SearchFragmentNew.SearchType.TVOD.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$zte$iptvclient$android$fragments$SearchFragmentNew$SearchType[SearchFragmentNew.SearchType.LIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
