package com.obleno.zxzz.bean.response;

/**
 * 删除视频记录的结果
 */
public class DeleteVideoRsp extends BaseRsp {
}
