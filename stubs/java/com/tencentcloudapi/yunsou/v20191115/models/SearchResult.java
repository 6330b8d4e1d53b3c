package com.tencentcloudapi.yunsou.v20191115.models;

import com.tencentcloudapi.common.AbstractModel;

import java.util.HashMap;

/**
 * Stand-in for the yunsou model SearchResult of tencentcloud-sdk-java (the yunsou product jar is not
 * served here): the nested result model of the committed response class. Its fields are not read
 * by the app, so it has none.
 */
public class SearchResult extends AbstractModel {

    public SearchResult() {
    }

    public SearchResult(SearchResult source) {
    }

    @Override
    public void toMap(HashMap<String, String> map, String prefix) {
    }
}
