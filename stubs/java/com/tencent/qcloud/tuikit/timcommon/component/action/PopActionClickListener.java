// Stand-in for Tencent TUIKit timcommon (not served here): the click listener of a pop-up menu entry.
package com.tencent.qcloud.tuikit.timcommon.component.action;

public interface PopActionClickListener {
    void onActionClick(int index, Object data);
}
