/*
 * Maps a row of smart_meter_detail, one consumption reading with its record time.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 水电表能耗明细
 */
@Data
@TableName("smart_meter_detail")
public class SmartMeterDetail {

    @TableId(type = IdType.AUTO)
    private Integer id;

    private Integer meterId;

    /**
     * BigDecimal keeps consumption exact, with no binary floating-point rounding.
     */
    private BigDecimal consumption;

    private Date recordTime;
}
