package com.obleno.zxzz.bean.response;

/**
 * A page of notices as FirstViewModel publishes it; no caller reads its fields yet.
 */
public class GongGaoResponse {
}
