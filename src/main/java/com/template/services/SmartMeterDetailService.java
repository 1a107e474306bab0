/*
 * Declares operations on meter consumption details over the MyBatis-Plus IService CRUD. Insert,
 * update and delete return an int, paging takes a page number, a page size and a name, and a
 * single row is read by id.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartMeterDetail;
import com.template.model.result.PageUtils;

/**
 * 水电表能耗明细 服务
 */
public interface SmartMeterDetailService extends IService<SmartMeterDetail> {

    int insertSmartMeterDetail(SmartMeterDetail sa);

    int updateSmartMeterDetail(SmartMeterDetail sa);

    PageUtils<SmartMeterDetail> queryPageSmartMeterDetails(int currentPage, int pageCount, String name);

    int deleteSmartMeterDetailById(int id);

    SmartMeterDetail getSmartById(int id);
}
