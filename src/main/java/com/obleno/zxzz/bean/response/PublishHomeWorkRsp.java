package com.obleno.zxzz.bean.response;

/**
 * 发布的结果
 */
public class PublishHomeWorkRsp extends BaseRsp {
}
