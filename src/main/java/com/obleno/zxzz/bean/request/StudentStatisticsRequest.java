package com.obleno.zxzz.bean.request;

/**
 * Asks for the approver's leave counts; it carries no filter.
 */
public class StudentStatisticsRequest {
}
