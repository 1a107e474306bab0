package com.template.model.request;

/**
 * 手动冻结请求，字段与校验同添加冻结记录请求
 */
public class manualFreezingRequest extends insertFreezeRecordRequest {
}
