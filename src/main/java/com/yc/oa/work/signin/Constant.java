/*
 * Public constants: one string key and two integer codes.
 */
package com.yc.oa.work.signin;

public class Constant {

    public static final String DETECT_MODE = "detect_mode";
    public static final int MOST_PEOPLE = 1002;
    public static final int NEAREST_PEOPLE = 1003;

}
