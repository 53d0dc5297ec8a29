/*
 * The whole response body is a single boolean named data.
 */
package com.sankuai.moviepro.model.entities;

/**
 * 自定义消息返回结果
 */
public class PushInfo {

    public boolean data;


}
