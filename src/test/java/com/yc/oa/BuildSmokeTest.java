package com.yc.oa;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildSmokeTest {
    @Test
    public void resourcesKeepTheCommittedIds() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertEquals("OA", context.getString(R.string.demo_app_name));
    }
}
