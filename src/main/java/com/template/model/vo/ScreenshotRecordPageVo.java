/*
 * Holds one row of a paged capture record, carrying only its id.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 抓拍记录分页数据
 */
@Data
public class ScreenshotRecordPageVo {

    private Integer id;
}
