package com.zentavex.wk.search.net;

import com.zentavex.wk.search.ApiConfig;

public class SearchUrls {
    public static String searchUrl;
    static{
        // Built once when the class loads, so later changes to ApiConfig.apiBaseUrl are not seen
        // here.
        searchUrl = ApiConfig.apiBaseUrl+"question/search";
    }
}
