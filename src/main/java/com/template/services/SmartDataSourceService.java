/*
 * Declares data source operations on top of the MyBatis-Plus IService CRUD methods. Insert, update
 * and the connection test answer with a result map instead of a row count. Paging filters by an
 * example SmartDataSource rather than by a name, while delete returns an int.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartDataSource;
import com.template.model.result.PageUtils;

import java.util.Map;

/**
 * 数据源 服务
 */
public interface SmartDataSourceService extends IService<SmartDataSource> {

    Map<String, Object> insertSmartDataSource(SmartDataSource smartDataSource);

    Map<String, Object> updateSmartDataSource(SmartDataSource smartDataSource);

    PageUtils<SmartDataSource> queryPageSmartDataSources(int currentPage, int pageCount, SmartDataSource smartDataSource);

    int deleteSmartDataSourceById(int id);

    SmartDataSource getSmartById(int id);

    /**
     * 连接测试：code "0" 为连接成功
     */
    Map<String, Object> vcoSmartDataSource(SmartDataSource smartDataSource);
}
