/*
 * Implements visitor booking access on SmartVisitorMapper. Plain CRUD passes straight through, and
 * batch insert reuses the inherited MyBatis-Plus saveBatch. The per-user page is handed to a
 * custom mapper query that returns VisitorPageVo rows instead of plain visitor rows.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartVisitorMapper;
import com.template.model.pojo.SmartVisitor;
import com.template.model.result.PageUtils;
import com.template.services.SmartVisitorService;
import com.template.model.vo.VisitorPageVo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for visitor rows. Writes return the affected row count.
 */
@Service
public class SmartVisitorServiceImpl extends ServiceImpl<SmartVisitorMapper, SmartVisitor> implements SmartVisitorService {

    @Autowired
    private SmartVisitorMapper smartVisitorMapper;

    @Override
    public int insertSmartVisitor(SmartVisitor sa) {
        int result = smartVisitorMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartVisitor(SmartVisitor sa) {
        // Null fields in sa are skipped by default, so a partial update keeps the other columns.
        int result = smartVisitorMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartVisitor> queryPageSmartVisitors(int currentPage, int pageCount, String name) {
        Page<SmartVisitor> page = new Page<>(currentPage, pageCount);
        // No condition is added, so every visitor row is paged and counted.
        QueryWrapper<SmartVisitor> queryWrapper = new QueryWrapper<>();
        IPage<SmartVisitor> result = smartVisitorMapper.selectPage(page, queryWrapper);
        return new PageUtils<SmartVisitor>(result);
    }

    @Override
    public int deleteSmartVisitorById(int id) {
        int result = smartVisitorMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartVisitor getSmartById(int id) {
        SmartVisitor result = smartVisitorMapper.selectById(id);
        return result;
    }

    @Override
    public boolean insertVisitorBatch(List<SmartVisitor> visitors) {
        // The inherited saveBatch writes the list in batches inside one transaction, so a failure
        // rolls back the rows this call had already sent.
        return saveBatch(visitors);
    }

    /**
     * type 1（访客）查其发起的预约，type 2（学生）查对其的来访
     */
    @Override
    public PageUtils<VisitorPageVo> smartVisitorPageByUserId(int currentPage, int pageCount, int userId, int type) {
        // The empty page carries currentPage and pageCount into the mapper, which returns it
        // filled with that slice of the user's bookings. type is passed through unchecked, so
        // values other than 1 and 2 reach the query as they are.
        Page<VisitorPageVo> page = new Page<>(currentPage, pageCount);
        IPage<VisitorPageVo> result = smartVisitorMapper.queryVisitorPage(page, userId, type);
        return new PageUtils<VisitorPageVo>(result);
    }
}
