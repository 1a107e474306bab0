/*
 * Wraps every endpoint answer in a string code, a message and a payload. ok builds answers with
 * the caller's data, and fail always builds code "500" with null data. The tests judge answers by
 * exactly these code and msg values.
 */
package com.template.model.result;

import lombok.Data;

/**
 * 统一返回结果：code 为 "200" 表示成功
 */
@Data
public class CommonResult {
    private String code;
    private String msg;
    private Object data;

    public CommonResult(String code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static CommonResult ok(Object data) {
        return new CommonResult("200", "操作成功", data);
    }

    public static CommonResult ok(String code, String msg, Object data) {
        return new CommonResult(code, msg, data);
    }

    public static CommonResult fail(String msg) {
        return new CommonResult("500", msg, null);
    }
}
