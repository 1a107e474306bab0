/*
 * Carries a visit booking that names the person visited by a free name and phone rather than by
 * id. Only userId and visitorTime are validated, so companions, car, reason and respondent may all
 * be null.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 其他访客预约请求
 */
@Data
public class otherAppointmentRequest {

    @NotNull(message = "用户id不能为空")
    private Integer userId;

    private Integer peerNum;

    private String carNum;

    private String visitReason;

    /**
     * 来访时间，格式 yyyy-MM-dd HH:mm:ss
     */
    @NotBlank(message = "来访时间不能为空")
    private String visitorTime;

    private String respondentName;

    private String respondentPhone;
}
