/*
 * One row of the frozen-user page, pairing a freeze record with the frozen user's name.
 */
package com.template.model.vo;

import java.util.Date;

import lombok.Data;

/**
 * 已冻结名单分页数据
 */
@Data
public class SmartFreezeRecordPageVo {

    private Integer id;

    private Integer userId;

    private String userName;

    private Integer type;

    private String reason;

    private Date deadline;
}
