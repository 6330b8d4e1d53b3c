package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not served here): a tapped point of interest. The stand-in map
 * has no points of interest, so none is ever reported.
 */
public class MapPoi {
}
