/*
 * Hook type: DeserializeActionFactory calls doAfterDeserialize on each Gson-read instance right
 * after reading.
 */
package com.sankuai.moviepro.model;

/**
 * 实现这个接口，在Serializable对象被Gson反序列化完成之后，会执行doAfterDeserialize方法，由Serializable对象自己决定执行什么动作
 */
public interface IAfterDeserializeAction {
    void doAfterDeserialize();
}
