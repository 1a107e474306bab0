/*
 * Declares freeze record operations over the MyBatis-Plus IService CRUD. It adds lookups by user:
 * one returns an int for a single user, and another returns the records for a list of users. It
 * also adds a page of SmartFreezeRecordPageVo rows that carry the user's name.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.result.PageUtils;
import com.template.model.vo.SmartFreezeRecordPageVo;

import java.util.List;

/**
 * 冻结记录 服务
 */
public interface SmartFreezeRecordService extends IService<SmartFreezeRecord> {

    int insertSmartFreezeRecord(SmartFreezeRecord sa);

    int updateSmartFreezeRecord(SmartFreezeRecord sa);

    PageUtils<SmartFreezeRecord> queryPageSmartFreezeRecords(int currentPage, int pageCount, String name);

    int deleteSmartFreezeRecordById(int id);

    SmartFreezeRecord getSmartById(int id);

    int getSmartByUserId(int userId);

    List<SmartFreezeRecord> getSmartByUserIds(List<Integer> userIds);

    PageUtils<SmartFreezeRecordPageVo> queryFreezeRecordPageList(int currentPage, int pageCount);
}
