/*
 * Maps a row of smart_meter, whose name must not be blank.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 水电表
 */
@Data
@TableName("smart_meter")
public class SmartMeter {

    @TableId(type = IdType.AUTO)
    private Integer id;

    @NotBlank(message = "水电表名称不能为空")
    private String name;

    private Integer type;
}
