/*
 * Declares school record operations over the MyBatis-Plus IService CRUD, with int results for
 * writes. querySmartSchool treats the row with the smallest id as the school's basic information.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartSchool;
import com.template.model.result.PageUtils;

/**
 * 学校基本信息 服务
 */
public interface SmartSchoolService extends IService<SmartSchool> {

    int insertSmartSchool(SmartSchool sa);

    int updateSmartSchool(SmartSchool sa);

    PageUtils<SmartSchool> queryPageSmartSchools(int currentPage, int pageCount, String name);

    int deleteSmartSchoolById(int id);

    SmartSchool getSmartById(int id);

    /**
     * 学校基本信息：id 最小的一条，不存在时返回 null
     */
    SmartSchool querySmartSchool();
}
