/*
 * Declares meter operations over the MyBatis-Plus IService CRUD, with int results for writes and
 * delete, a page query that takes a name, and a lookup by id.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartMeter;
import com.template.model.result.PageUtils;

/**
 * 水电表 服务
 */
public interface SmartMeterService extends IService<SmartMeter> {

    int insertSmartMeter(SmartMeter sa);

    int updateSmartMeter(SmartMeter sa);

    PageUtils<SmartMeter> queryPageSmartMeters(int currentPage, int pageCount, String name);

    int deleteSmartMeterById(int id);

    SmartMeter getSmartById(int id);
}
