package com.obleno.zxzz.bean.request;

/**
 * Asks for the logged-in user's classes; it carries no filter.
 */
public class ClassListRequest {
}
