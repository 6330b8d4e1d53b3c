package com.yc.oa.config;

/**
 * One choice of a system config list (schedule reminder, event level): label shown, value sent.
 * selected is UI state of the choice dialog.
 */
public class ConfigItem {
    private String label;
    private String value;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
