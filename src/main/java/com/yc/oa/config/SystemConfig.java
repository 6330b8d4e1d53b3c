package com.yc.oa.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.oa.utils.StorageUtils;

import java.util.List;

/**
 * Reply of getSysConfig: the choices of the schedule form. Kept as JSON in StorageUtils under
 * "systemConfig" by save(), read back by getFromStorage().
 */
public class SystemConfig {
    private static final String KEY = "systemConfig";

    private List<ConfigItem> advanceList;
    private List<ConfigItem> eventLevelList;

    public List<ConfigItem> getAdvanceList() {
        return advanceList;
    }

    public List<ConfigItem> getEventLevelList() {
        return eventLevelList;
    }

    public void save() {
        StorageUtils.put(KEY, new Gson().toJson(this));
    }

    /**
     * Null when nothing was saved yet.
     */
    public static SystemConfig getFromStorage() {
        String json = StorageUtils.get(KEY);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, SystemConfig.class);
    }
}
