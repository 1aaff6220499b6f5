package com.obleno.zxzz.bean.response;

/**
 * One page of the education bureau's notices, in the organisation notices' shape.
 */
public class KJJRsp extends ZuZhiTZRsp {
}
