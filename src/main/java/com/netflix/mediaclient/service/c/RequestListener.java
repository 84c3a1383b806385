package com.netflix.mediaclient.service.c;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * GQL请求监听器
 */
public interface RequestListener {
    /**
     * 准备事件
     * @param request   请求
     */
    void onPrepare(Request<?> request);

    /**
     * 成功事件
     * @param request   请求
     * @param response  响应
     */
    void onSuccess(Request<?> request, com.android.volley.NetworkResponse response);

    /**
     * 处理headers
     * @param request   请求
     * @param headers   头
     */
    void onHeaders(Request<?> request, Map<String, String> headers);

    /**
     * 处理错误事件
     * @param request   请求
     * @param error     网络错误
     */
    void onError(Request<?> request, VolleyError error);
}
