package com.wellemex.libdatarepository.repository;

import com.wellemex.libdatarepository.api.BaiduApiService;
import com.wellemex.libdatarepository.api.HomeApiService;
import com.wellemex.libdatarepository.api.ResourceApiService;
import com.wellemex.libdatarepository.api.SystemApiService;
import com.wellemex.libdatarepository.api.UserApiService;

import java.util.HashMap;
import java.util.Map;

/**
 * Services stay null until an initService overload runs. Each overload sets only the services it
 * takes and leaves the others unchanged.
 */
public class BaseRepository {

    protected UserApiService userApiService;
    protected BaiduApiService baiduApiService;

    protected HomeApiService homeApiService;
    protected SystemApiService systemApiService;
    protected ResourceApiService resourceApiService;

    public void initService(UserApiService userApiService, HomeApiService homeApiService, SystemApiService systemApiService, ResourceApiService resourceApiService,BaiduApiService baiduApiService){
        this.userApiService = userApiService;
        this.homeApiService = homeApiService;
        this.systemApiService = systemApiService;
        this.resourceApiService = resourceApiService;
        this.baiduApiService = baiduApiService;
    }


    public void initService(UserApiService userApiService, HomeApiService homeApiService){
        this.userApiService = userApiService;
        this.homeApiService = homeApiService;
    }

    public void initService(UserApiService userApiService){
        this.userApiService = userApiService;
    }

    public void initService(ResourceApiService resourceApiService){
        this.resourceApiService = resourceApiService;
    }

    public void initService(BaiduApiService baiduApiService){
        this.baiduApiService = baiduApiService;
    }

    /**
     * 构造请求Map获取data
     *
     * @param map Map<String, Object>
     * @return Map<String, Object> map
     */
    public  Map<String, Object> getNetMap(Map<String, Object> map) {
        // Wraps the caller's map under the key "param", so {"page":1} becomes
        // {"param":{"page":1}}. The inner map is put in as given, so later changes to it show in
        // the result, and a null map becomes a null value.
        final Map<String, Object> httpMap = new HashMap<>();
        // 参数嵌套在param中
        httpMap.put("param", map);
        return httpMap;
    }
}
