package com.talletia.iptvclient.android.baseclient.basefragments;

import android.support.v4.app.Fragment;

/**
 * BaseFragment Fragment基类
 */
public abstract class BaseFragment extends Fragment {
}
