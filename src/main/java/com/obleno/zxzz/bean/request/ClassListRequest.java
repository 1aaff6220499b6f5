package com.obleno.zxzz.bean.request;

/**
 * Asks for the logged-in account's classes (its own for staff, its children's for a parent); the
 * token names the account, so the request carries no fields.
 */
public class ClassListRequest {
}
