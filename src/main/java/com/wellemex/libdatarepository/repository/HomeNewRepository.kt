/*
 * Gives callers one shared entry point for resource, login, user, order, goods, category, version
 * and reporting requests. Each suspend function calls resourceApiService with the caller's
 * arguments and returns its result as is. No state is kept beyond the lazily built singleton, so
 * calls can be made in any order, and service errors propagate to the caller.
 */
package com.wellemex.libdatarepository.repository

import com.wellemex.libdatarepository.bean.AppVersionBean
import com.wellemex.libdatarepository.bean.CategoryBean
import com.wellemex.libdatarepository.bean.GameDataBean
import com.wellemex.libdatarepository.bean.GoodsBean
import com.wellemex.libdatarepository.bean.OrderBean
import com.wellemex.libdatarepository.bean.ResExtBean
import com.wellemex.libdatarepository.bean.UserInfoBean
import okhttp3.ResponseBody
import kotlin.LazyThreadSafetyMode

class HomeNewRepository private constructor() : BaseRepository() {

    suspend fun getResourceList(map: Map<String, Any?>): List<ResExtBean> {
        return resourceApiService.getResourceList(map)
    }

    /**
     * Takes the same kind of map as getResourceList but goes to getResourceIDDetail, so changing
     * one does not change the other.
     */
    suspend fun getResourceIdList(map: Map<String, Any?>): List<ResExtBean> {
        return resourceApiService.getResourceIDDetail(map)
    }

    suspend fun getResourceDetail(id: String): ResExtBean {
        return resourceApiService.getResourceDetail(id)
    }

    suspend fun setResourceCollect(id: String, type: Int): ResExtBean {
        return resourceApiService.setResourceCollect(id, type)
    }

    /**
     * The raw ResponseBody is handed back unread, so the caller must consume and close it.
     */
    suspend fun download(url: String): ResponseBody {
        return resourceApiService.download(url)
    }

    suspend fun getGameData(map: Map<String, Any?>): List<GameDataBean>{
        return resourceApiService.getGameData(map)
    }

    /**
     * The login reply is returned as a plain String, not a parsed bean.
     */
    suspend fun getUserLogin(map: Map<String, Any?>): String {
        return resourceApiService.getUserLogin(map)
    }

    suspend fun getPhoneLogin(map: Map<String, Any?>): String{
        return resourceApiService.getPhoneLogin(map)
    }

    suspend fun getUserInfo():UserInfoBean{
        return resourceApiService.getUserInfo()
    }

    suspend fun addPayOrder(map: Map<String, Any?>):OrderBean{
        return resourceApiService.addPayOrder(map)
    }

    suspend fun getPreferentialGoods():List<GoodsBean>{
        return resourceApiService.getPreferentialGoods()
    }

    suspend fun getCategory(map: Map<String, Any?>):List<CategoryBean>{
        return resourceApiService.getCategory(map)
    }

    suspend fun getAppVersion(map: Map<String, Any?>): AppVersionBean{
        return resourceApiService.getAppVersion(map)
    }

    /**
     * Reads goods through memberLevel, a different service call from getPreferentialGoods.
     */
    suspend fun getGoodsData():List<GoodsBean>{
        return resourceApiService.memberLevel()
    }

    /**
     * Any result from the service is discarded, so this call only completes or throws.
     */
    suspend fun informationReport(map: Map<String,Any?>){
        resourceApiService.informationReport(map)
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the single instance once, even under concurrent first
         * access.
         */
        val instance: HomeNewRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeNewRepository()
        }
    }

}
