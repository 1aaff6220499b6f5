package com.obleno.zxzz.bean.response;

/**
 * A handled student leave with its state and the approver's remark; read as StudentLeaveRecordRsp.
 */
public class StudentApprovalDetial extends StudentLeaveRecordRsp {
}
