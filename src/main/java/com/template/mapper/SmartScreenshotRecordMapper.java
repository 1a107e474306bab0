/*
 * A MyBatis-Plus mapper for SmartScreenshotRecord, where BaseMapper supplies single-table CRUD and
 * one added method returns paged screenshot view rows.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.template.model.pojo.SmartScreenshotRecord;
import com.template.model.vo.ScreenshotRecordPageVo;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 抓拍记录表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartScreenshotRecordMapper extends BaseMapper<SmartScreenshotRecord> {

    /**
     * The caller's page object supplies the page number and size, and the same kind of page comes
     * back filled with ScreenshotRecordPageVo rows.
     */
    IPage<ScreenshotRecordPageVo> queryScreenshotRecordPageList(IPage<ScreenshotRecordPageVo> page);

}
