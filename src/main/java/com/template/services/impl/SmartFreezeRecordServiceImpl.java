/*
 * Stores freeze records for users and tells whether users are frozen now. A record is active while
 * its deadline is later than the current time. Besides pass-through CRUD, it offers a count of
 * active records for one user, a list of active records for several users, and a page of view
 * objects built by a custom mapper query.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartFreezeRecordMapper;
import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.result.PageUtils;
import com.template.model.vo.SmartFreezeRecordPageVo;
import com.template.services.SmartFreezeRecordService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmartFreezeRecordServiceImpl extends ServiceImpl<SmartFreezeRecordMapper,SmartFreezeRecord> implements SmartFreezeRecordService {

    @Autowired
    private SmartFreezeRecordMapper smartFreezeRecordMapper;


    @Override
    public int insertSmartFreezeRecord(SmartFreezeRecord sa) {

        int result = smartFreezeRecordMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartFreezeRecord(SmartFreezeRecord sa) {

        int result = smartFreezeRecordMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartFreezeRecord> queryPageSmartFreezeRecords(int currentPage, int pageCount, String name) {
        Page<SmartFreezeRecord> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartFreezeRecord> queryWrapper = new QueryWrapper<>();

        // No filter or ordering is applied, so the page covers all freeze records.
        IPage<SmartFreezeRecord> result =smartFreezeRecordMapper.selectPage(page,queryWrapper);
        return new PageUtils<SmartFreezeRecord>(result);
    }

    @Override
    public int deleteSmartFreezeRecordById(int id) {


        int result =smartFreezeRecordMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartFreezeRecord getSmartById(int id) {


        SmartFreezeRecord result =smartFreezeRecordMapper.selectById(id);
        return result;
    }

    /**
     * 根据userid查询是否处于冻结有效期
     */
    @Override
    public int getSmartByUserId(int userId){

        QueryWrapper<SmartFreezeRecord> queryWrapper = new QueryWrapper<>();

        // Both conditions depend on userId > 0. For 0 or a negative id neither is added, so the
        // count covers every record in the table. For a positive id, a deadline one hour ahead
        // counts and one a second ago does not.
        queryWrapper.eq(userId>0,"user_id", userId);
        queryWrapper.gt(userId>0,"deadline", new Date());
        int result =smartFreezeRecordMapper.selectCount(queryWrapper);

        return result;
    }


    @Override
    public List<SmartFreezeRecord> getSmartByUserIds(List<Integer> userIds){

        QueryWrapper<SmartFreezeRecord> queryWrapper = new QueryWrapper<>();

        // With an empty list neither the IN nor the deadline condition is added, so every record
        // comes back, expired or not. A user with several active records appears once for each
        // record.
        queryWrapper.in(userIds.size()>0,"user_id", userIds);
        queryWrapper.gt(userIds.size()>0,"deadline", new Date());

        List<SmartFreezeRecord> result =smartFreezeRecordMapper.selectList(queryWrapper);

        return result;
    }

    @Override
    public PageUtils<SmartFreezeRecordPageVo> queryFreezeRecordPageList(int currentPage, int pageCount) {
        Page<SmartFreezeRecordPageVo> page = new Page<>(currentPage, pageCount);

        // Paging is done inside the mapper's own query: the page object takes currentPage and
        // pageCount into it and brings back the rows and the total.
        IPage<SmartFreezeRecordPageVo> result =smartFreezeRecordMapper.querySmartFreezeRecordPageList(page);
        return new PageUtils<SmartFreezeRecordPageVo>(result);
    }
}
