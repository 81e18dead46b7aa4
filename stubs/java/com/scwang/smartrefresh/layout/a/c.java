/* Stand-in for the SmartRefreshLayout pull-to-refresh library (not on Maven Central), written from the app's calls. */
package com.scwang.smartrefresh.layout.a;

/** How a header moves while pulled; the attribute srlClassicsSpinnerStyle gives its ordinal. */
public enum c {
    Translate, Scale, FixedBehind
}
