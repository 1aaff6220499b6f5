package com.obleno.zxzz.bean.response;

/**
 * 关注或取消关注的结果
 */
public class GuanzhuRsp extends BaseRsp {
}
