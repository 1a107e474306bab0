/*
 * Carries a parent's visit booking, which names the visited students as AffiliateUserVo entries,
 * each with an id and a department, instead of a respondent name and phone. Only userId and
 * visitorTime are validated, so students may be null or empty.
 */
package com.template.model.request;

import com.template.model.vo.AffiliateUserVo;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 家长预约请求
 */
@Data
public class parentsAppointmentRequest {

    @NotNull(message = "用户id不能为空")
    private Integer userId;

    /**
     * 受访学生
     */
    private List<AffiliateUserVo> students;

    private Integer peerNum;

    private String carNum;

    private String visitReason;

    /**
     * 来访时间，格式 yyyy-MM-dd HH:mm:ss
     */
    @NotBlank(message = "来访时间不能为空")
    private String visitorTime;
}
