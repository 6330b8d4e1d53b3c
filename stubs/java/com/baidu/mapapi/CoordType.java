package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK (not served here): the coordinate type the map works in.
 */
public enum CoordType {
    BD09LL
}
