package com.obleno.zxzz.bean.response;

/**
 * A page of notices as FirstViewModel publishes it; no caller reads its content, so it declares no fields.
 */
public class GongGaoResponse {
}
