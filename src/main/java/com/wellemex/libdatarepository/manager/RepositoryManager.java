package com.wellemex.libdatarepository.manager;

import com.jalvivan.lib_net.core.BaiduTranslationManager;
import com.jalvivan.lib_net.core.RetrofitManager;
import com.wellemex.libdatarepository.api.BaiduApiService;
import com.wellemex.libdatarepository.api.HomeApiService;
import com.wellemex.libdatarepository.api.ResourceApiService;
import com.wellemex.libdatarepository.api.SystemApiService;
import com.wellemex.libdatarepository.api.UserApiService;
import com.wellemex.libdatarepository.repository.BaiduRepository;
import com.wellemex.libdatarepository.repository.BaseRepository;
import com.wellemex.libdatarepository.repository.HomeNewRepository;
import com.wellemex.libdatarepository.repository.HomeRepository;
import com.wellemex.libdatarepository.repository.UserRepository;

import retrofit2.Retrofit;

/**
 * 请求管理类
 */
public class RepositoryManager {
    private UserApiService userService;
    private BaiduApiService baiduApiService;
    private HomeApiService homeApiService;
    private SystemApiService systemApiService;
    protected ResourceApiService resourceApiService;

    private RepositoryManager() {

    }

    /**
     * Must run before any repository is used, because the services are created here before being
     * injected. HomeNewRepository receives only the resource service, BaiduRepository only the
     * Baidu service and HomeRepository only the user service, while UserRepository receives all
     * five. Calling init again builds new services and rewires every repository.
     */
    public void init(){
        userService = createApiServices(UserApiService.class);
        homeApiService = createApiServices(HomeApiService.class);
        systemApiService = createApiServices(SystemApiService.class);
        resourceApiService = createApiServices(ResourceApiService.class);
        baiduApiService = createBaiduApiServices(BaiduApiService.class);

        HomeNewRepository.Companion.getInstance().initService(resourceApiService);
        BaiduRepository.Companion.getInstance().initService(baiduApiService);
        HomeRepository.getInstance().initService(userService);
        initService(UserRepository.getInstance());
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class RepositoryManagerSingleton {
        private static final RepositoryManager INSTANCE = new RepositoryManager();
    }

    public static RepositoryManager getInstance() {
        return RepositoryManagerSingleton.INSTANCE;
    }

    public HomeRepository getHomeRepository() {
        return HomeRepository.getInstance();
    }

    public HomeNewRepository getHomeNewRepository() {
        return HomeNewRepository.Companion.getInstance();
    }

    public BaiduRepository getBaiduRepository() {
        return BaiduRepository.Companion.getInstance();
    }

    public UserRepository getUserRepository() {
        return UserRepository.getInstance();
    }

    /**
     * 创建ApiService
     *
     * @param clz  Class X
     * @param <T> 请求方式对应的实体类
     * @return retrofit.create(clz)
     */
    protected <T> T createApiServices(Class<T> clz) {
        // Builds a new Retrofit from the shared builder for every service. The Baidu service
        // instead uses the Retrofit from BaiduTranslationManager.
        Retrofit retrofit = getRetrofitBuilder().build();
        return retrofit.create(clz);
    }

    /**
     * 创建ApiService
     *
     * @param clz  Class X
     * @param <T> 请求方式对应的实体类
     * @return retrofit.create(clz)
     */
    protected <T> T createBaiduApiServices(Class<T> clz) {
        Retrofit retrofit = BaiduTranslationManager.Companion.getRetrofit();
        return retrofit.create(clz);
    }

    /**
     * 创建Retrofit.Builder
     *
     * @return Retrofit.Builder
     */
    protected Retrofit.Builder getRetrofitBuilder() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        return retrofitManager.getRetrofitBuilder();
    }

    /**
     * 注入ApiService到对应的Repository中
     *
     * @param repository  Repository
     */
    private <T extends BaseRepository> void initService(T repository) {
        // Passes the current fields, so all five are null if init has not run yet.
        repository.initService(userService, homeApiService, systemApiService, resourceApiService, baiduApiService);
    }

}
