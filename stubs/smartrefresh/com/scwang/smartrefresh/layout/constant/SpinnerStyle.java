// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while it is pulled in. This stand-in always slides them in, so the
 * style is only accepted (BallPulseFooter.setSpinnerStyle).
 */
public enum SpinnerStyle {
    Scale
}
