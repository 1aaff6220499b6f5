package com.obleno.zxzz.bean.response;

/**
 * 登记课堂视频的结果
 */
public class RecordRsp extends BaseRsp {
}
