package com.yc.oa.work.schedule;

import android.os.Bundle;

import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;

/**
 * A screen built from its layout, then its views, then its data.
 */
public abstract class BaseActivity extends BaseLightActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }
}
