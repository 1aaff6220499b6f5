package com.obleno.zxzz.bean.response;

/**
 * 删除发布的结果
 */
public class DeleteHomeWorkRsp extends BaseRsp {
}
