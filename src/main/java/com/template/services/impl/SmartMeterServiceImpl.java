/*
 * Implements meter access by handing each call to SmartMeterMapper and returning its result as it
 * is, with pages wrapped in PageUtils for the response.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartMeterMapper;
import com.template.model.pojo.SmartMeter;
import com.template.model.result.PageUtils;
import com.template.services.SmartMeterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for meter rows. Writes return the affected row count.
 */
@Service
public class SmartMeterServiceImpl extends ServiceImpl<SmartMeterMapper, SmartMeter> implements SmartMeterService {

    @Autowired
    private SmartMeterMapper smartMeterMapper;

    @Override
    public int insertSmartMeter(SmartMeter sa) {
        int result = smartMeterMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartMeter(SmartMeter sa) {
        // Returns the matched row count, so 0 means that sa carried an id with no row behind it.
        int result = smartMeterMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartMeter> queryPageSmartMeters(int currentPage, int pageCount, String name) {
        // For example, currentPage 1 with pageCount 10 selects the first ten rows, in no set
        // order, because the wrapper below adds no sorting.
        Page<SmartMeter> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartMeter> queryWrapper = new QueryWrapper<>();
        IPage<SmartMeter> result = smartMeterMapper.selectPage(page, queryWrapper);
        return new PageUtils<SmartMeter>(result);
    }

    @Override
    public int deleteSmartMeterById(int id) {
        // A result of 0 means nothing was deleted.
        int result = smartMeterMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartMeter getSmartById(int id) {
        // Returns null when no meter has this id.
        SmartMeter result = smartMeterMapper.selectById(id);
        return result;
    }
}
